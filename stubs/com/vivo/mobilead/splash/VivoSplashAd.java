package com.vivo.mobilead.splash;

import android.app.Activity;
import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

/**
 * Stand-in for vivo's splash ad: a non-blank position id gets a plain ad, presented and then
 * dismissed; a blank one gets onNoAD.
 */
public class VivoSplashAd {

    private static final String TAG = "VivoSplashAd";
    private final SplashAdListener listener;
    private final SplashAdParams params;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        if (params.positionId == null || params.positionId.trim().isEmpty()) {
            listener.onNoAD(new AdError("no splash ad for a blank position id"));
            return;
        }
        Log.i(TAG, "present " + params);
        // Presents and dismisses at once, unlike vivo's SDK, which shows the ad first.
        listener.onADPresent();
        Log.i(TAG, "dismiss " + params.positionId);
        listener.onADDismissed();
    }

    public void close() {
        Log.i(TAG, "close");
    }
}
