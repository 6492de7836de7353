package com.vivo.mobilead.listener;

import com.vivo.ad.model.AdError;

/** Stand-in for vivo's ad SDK: interstitial and banner ad events. */
public interface IAdListener {
    void onAdReady();

    void onAdShow();

    void onAdFailed(AdError adError);
}
