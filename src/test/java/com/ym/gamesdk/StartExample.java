/*
 * Drives the whole start path under Robolectric. It runs the splash, answers its permission
 * request, starts the activity the splash launches, then calls each static script entry of
 * AppActivity. Each step is logged, and every captured log line is printed at the end.
 */
package com.ym.gamesdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;

import com.ym.gamesdk.activity.SplashActivity;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: runs the app as a phone would and prints the log. Asserts nothing,
 * and is left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    private static final String TAG = "StartExample";

    @SuppressWarnings("unchecked")
    @Test
    public void start() throws Exception {
        Log.i(TAG, "application started: " + MyApplication.getInstance().getClass().getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Log.i(TAG, "started " + splash.getClass().getName());
        // The splash asked for permissions during setup; answering that request is what lets it
        // move on.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        Log.i(TAG, "permission request " + request.requestCode + ": " + String.join(", ", request.requestedPermissions) + "; all granted");
        // A new int array holds only zeros, and 0 equals PackageManager.PERMISSION_GRANTED, so
        // every permission counts as granted.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);

        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class is loaded from the intent's component name, so the example follows whatever
        // activity the splash chose. This cast is the unchecked one the annotation suppresses.
        Class<? extends Activity> nextClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        // The splash's own intent is passed along so its action and extras reach the new activity.
        Activity game = Robolectric.buildActivity(nextClass, next).setup().get();
        Log.i(TAG, "started " + nextClass.getName());

        Log.i(TAG, "script: AppActivity.showRewardVideo(1)");
        // The test thread is Robolectric's main thread, so runOnUiThread runs the request before
        // the next line.
        AppActivity.showRewardVideo(1);
        Log.i(TAG, "script: AppActivity.checkReward() = " + AppActivity.checkReward());
        Log.i(TAG, "script: AppActivity.doPay(0, \"level 1\")");
        AppActivity.doPay(0, "level 1");
        // With the payment stub left unpaid, the latest toast carries the failure text and no
        // reward is set.
        Log.i(TAG, "toast: " + ShadowToast.getTextOfLatestToast() + "; checkReward() = " + AppActivity.checkReward());
        Log.i(TAG, "script: AppActivity.showInterstitial(1)");
        AppActivity.showInterstitial(1);
        Log.i(TAG, "script: AppActivity.showBanner()");
        AppActivity.showBanner();
        // Child 0 is the banner only because the content frame starts empty, as AppActivityTest
        // checks.
        Log.i(TAG, "banner view on screen: " + ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0).isShown());
        Log.i(TAG, "script: AppActivity.checkShowAdButton() = " + AppActivity.checkShowAdButton());

        // Prints every captured line from all tags to standard output, since the example asserts
        // nothing.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
    }
}
