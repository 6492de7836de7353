package com.vivo.mobilead.video;

import com.vivo.ad.model.AdError;

/** Stand-in for vivo's ad SDK: reward video events. */
public interface VideoAdListener {
    void onAdLoad();

    void onAdFailed(AdError adError);

    void onVideoCompletion();
}
