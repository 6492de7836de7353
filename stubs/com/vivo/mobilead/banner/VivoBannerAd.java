package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vivo.ad.model.AdError;
import com.vivo.mobilead.listener.IAdListener;

/**
 * Stand-in for vivo's banner ad: a non-blank position id gets a plain placeholder view, a white
 * "AD" on dark blue; a blank one gets onAdFailed.
 */
public class VivoBannerAd {

    private static final String TAG = "VivoBannerAd";
    private final Activity activity;
    private final String positionId;
    private final IAdListener listener;

    public VivoBannerAd(Activity activity, String positionId, IAdListener listener) {
        this.activity = activity;
        this.positionId = positionId;
        this.listener = listener;
    }

    /**
     * Calls back at once, before loadAd returns, without fetching anything, whereas vivo's SDK
     * loads banner ads over the network.
     */
    public void loadAd() {
        if (positionId == null || positionId.trim().isEmpty()) {
            listener.onAdFailed(new AdError("no banner ad for a blank position id"));
            return;
        }
        Log.i(TAG, "load " + positionId);
        listener.onAdReady();
    }

    public View getAdView() {
        TextView view = new TextView(activity);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0, 40, 120));
        view.setMinHeight(120);
        return view;
    }
}
