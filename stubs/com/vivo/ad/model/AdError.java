package com.vivo.ad.model;

/** Stand-in for vivo's ad SDK: why no ad was served. */
public class AdError {

    private final String errorMsg;

    public AdError(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
