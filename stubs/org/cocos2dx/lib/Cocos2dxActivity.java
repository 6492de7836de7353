package org.cocos2dx.lib;

import android.app.Activity;

/** Stand-in for Cocos2d-x's activity: a plain Activity with no GL view; runOnGLThread runs the task at once. */
public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        // Runs inline, while Cocos2d-x queues the task on the GL thread.
        runnable.run();
    }
}
