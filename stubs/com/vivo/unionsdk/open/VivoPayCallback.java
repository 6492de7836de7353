package com.vivo.unionsdk.open;

/** Stand-in for vivo's payment SDK: the result of an order. */
public interface VivoPayCallback {
    void onVivoPayResult(String transNo, boolean isSucc, String errorCode);
}
