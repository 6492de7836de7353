/*
 * Robolectric tests of the splash flow. The splash asks for three permissions with request code
 * 1024. It then shows a vivo splash ad when they are granted, or a tip when one is denied, before
 * starting the next activity (AppActivity here, or the class the jump meta-data names). Further
 * tests cover an ad dismissed before resume, blank settings that skip the ad, and ConfUtil's
 * fallback when its asset cannot be read.
 */
package com.ym.gamesdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.KeyEvent;

import com.ym.gamesdk.util.ConfUtil;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static String startedClass(SplashActivity activity) {
        // Each call removes the intent it returns. In the blank-settings loop, a second call
        // therefore yields the permission-request intent behind the AppActivity one.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static SplashActivity answerPermissions(int firstResult) {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1024, request.requestCode);
        assertEquals(3, request.requestedPermissions.length);
        // Only the first result varies, and the other two are 0, that is, granted. Denying the
        // first alone is enough to reach the tip path.
        activity.onRequestPermissionsResult(1024, request.requestedPermissions, new int[]{firstResult, 0, 0});
        return activity;
    }

    @Test
    public void grantedShowsSplashAdThenStartsAppActivity() {
        SplashActivity activity = answerPermissions(PackageManager.PERMISSION_GRANTED);
        // Index 1 is the dismiss line, after the present line at index 0, so the ad ran to
        // dismissal before AppActivity started.
        assertEquals("dismiss YOUR_SPLASH_POSITION_ID", ShadowLog.getLogsForTag("VivoSplashAd").get(1).msg);
        assertEquals(AppActivity.class.getName(), startedClass(activity));
        // The splash finishes itself once it has started the next activity.
        assertTrue(activity.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedShowsTipThenStartsAppActivity() {
        SplashActivity activity = answerPermissions(PackageManager.PERMISSION_DENIED);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("权限"));
        // No VivoSplashAd line at all, so a denied permission skips loading the ad entirely.
        assertTrue(ShadowLog.getLogsForTag("VivoSplashAd").isEmpty());
        assertEquals(AppActivity.class.getName(), startedClass(activity));
    }

    @Test
    public void jumpMetaDataNamesTheMainActivity() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo info = pm.getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), SplashActivity.class), PackageManager.GET_META_DATA);
        // Rewrites the splash's meta-data in the shadow package manager so the next splash reads a
        // different jump target. android.app.Activity is used because it is a class that can be
        // loaded.
        info.metaData.putString("jump", "android.app.Activity");
        shadowOf(pm).addOrUpdateActivity(info);
        assertEquals("android.app.Activity", startedClass(answerPermissions(PackageManager.PERMISSION_DENIED)));
    }

    @Test
    public void adDismissedBeforeResumeJumpsOnlyOnResume() {
        Application app = RuntimeEnvironment.getApplication();
        // These three match the permissions the splash requests, so granting them before create
        // changes which path the splash takes.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        // Nothing has been started while the activity is only created; the intent is checked only
        // after start, resume and a back key.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.start().resume();
        // Back must be reported as handled (true) while the splash is showing.
        assertTrue(controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(AppActivity.class.getName(), startedClass(controller.get()));
    }

    @Test
    public void blankPositionOrOrientationOrNoAdGoesStraightToAppActivity() {
        // Each row overrides one setting: an empty splash position, an empty orientation, and a
        // position of one space, which must also count as blank.
        String[][] settings = {{"sposition", ""}, {"splash_orientation", ""}, {"sposition", " "}};
        for (String[] setting : settings) {
            ShadowLog.clear();
            RuntimeEnvironment.getApplication().getSharedPreferences("setting_sp", Context.MODE_PRIVATE).edit()
                    .clear().putString(setting[0], setting[1]).commit();
            SplashActivity activity = answerPermissions(PackageManager.PERMISSION_GRANTED);
            // At most one line rules out the stub's present-and-dismiss pair, while still allowing
            // a single line such as its close.
            assertTrue(ShadowLog.getLogsForTag("VivoSplashAd").size() <= 1);
            assertEquals(AppActivity.class.getName(), startedClass(activity));
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        }
    }

    @Test
    public void confUtilReadsPositionsAndFallsBackToEmpty() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("YOUR_SPLASH_POSITION_ID", ConfUtil.getSplashPositionId(app));
        Map<Integer, String> videos = ConfUtil.getRewardVideoPositions(app);
        // Positions are keyed from 1, so key 2 holds the second of the two ids.
        assertEquals(2, videos.size());
        assertEquals("YOUR_VIDEO_POSITION_ID_2", videos.get(2));
        assertEquals("YOUR_INTERSTITIAL_POSITION_ID_1", ConfUtil.getInterstitialPositions(app).get(1));

        // Supplying the system's assets keeps ConfUtil from reading the app's own asset, which
        // shows its fallback to "" and an empty map.
        Context noConf = new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        assertEquals("", ConfUtil.getBannerPositionId(noConf));
        assertTrue(ConfUtil.getInterstitialPositions(noConf).isEmpty());
    }
}
