package com.vivo.mobilead.video;

import android.app.Activity;
import android.util.Log;

import com.vivo.ad.model.AdError;

/**
 * Stand-in for vivo's reward video: a non-blank position id gets a plain video, which plays to its
 * end when shown; a blank one gets onAdFailed.
 */
public class VivoVideoAd {

    private static final String TAG = "VivoVideoAd";
    private final String positionId;
    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, String positionId, VideoAdListener listener) {
        this.positionId = positionId;
        this.listener = listener;
    }

    public void loadAd() {
        if (positionId == null || positionId.trim().isEmpty()) {
            listener.onAdFailed(new AdError("no video ad for a blank position id"));
            return;
        }
        Log.i(TAG, "load " + positionId);
        listener.onAdLoad();
    }

    public void showAd() {
        Log.i(TAG, "play " + positionId + " to its end");
        // Completes at once, while vivo's SDK plays the video first.
        listener.onVideoCompletion();
    }
}
