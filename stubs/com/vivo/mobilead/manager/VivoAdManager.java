package com.vivo.mobilead.manager;

import android.app.Application;
import android.util.Log;

/** Stand-in for vivo's ad SDK: init and hot splash are only logged. */
public class VivoAdManager {

    private static final String TAG = "VivoAdManager";
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only logs the media id, whereas vivo's own init sets up its ad SDK.
     */
    public void init(Application application, String mediaId) {
        Log.i(TAG, "init mediaId=" + mediaId);
    }

    public void enableHotSplash(Application application, String positionId, int orientation) {
        Log.i(TAG, "enableHotSplash positionId=" + positionId + ", orientation=" + orientation);
    }
}
