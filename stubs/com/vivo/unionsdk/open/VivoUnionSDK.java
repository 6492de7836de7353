package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for vivo's payment SDK: it logs what it is asked and answers every order unpaid,
 * unless a test's own call to setPaid says otherwise.
 */
public class VivoUnionSDK {

    private static final String TAG = "VivoUnionSDK";
    private static boolean paid = false;

    public static void initSdk(Context context, String appId, boolean debug) {
        Log.i(TAG, "initSdk appId=" + appId + ", debug=" + debug);
    }

    public static void pay(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        Log.i(TAG, "pay " + payInfo + ": " + (paid ? "paid" : "unpaid"));
        // Answers at once, while vivo's SDK shows its payment page first.
        callback.onVivoPayResult(paid ? "T" + System.currentTimeMillis() : "", paid, paid ? "0" : "-1");
    }

    /** For tests only. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }
}
