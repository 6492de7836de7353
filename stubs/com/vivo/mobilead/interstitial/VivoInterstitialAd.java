package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.mobilead.listener.IAdListener;

/**
 * Stand-in for vivo's interstitial ad: a non-blank position id gets a plain ad, ready once loaded
 * and shown on showAd; a blank one gets onAdFailed.
 */
public class VivoInterstitialAd {

    private static final String TAG = "VivoInterstitialAd";
    private final String positionId;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, String positionId, IAdListener listener) {
        this.positionId = positionId;
        this.listener = listener;
    }

    public void load() {
        if (positionId == null || positionId.trim().isEmpty()) {
            listener.onAdFailed(new AdError("no interstitial ad for a blank position id"));
            return;
        }
        Log.i(TAG, "load " + positionId);
        // Ready at once, unlike vivo's SDK, which loads over the network.
        listener.onAdReady();
    }

    public void showAd() {
        Log.i(TAG, "show " + positionId);
        listener.onAdShow();
    }
}
