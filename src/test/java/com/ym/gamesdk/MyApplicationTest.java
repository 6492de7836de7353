/*
 * Robolectric checks of MyApplication's start-up, judged by what the vivo stubs log. They confirm
 * that getInstance is the running application and that the SDKs are initialised with manifest
 * values. They also confirm that values already stored in setting_sp replace those values when
 * onCreate runs again.
 */
package com.ym.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // Gives the latest message for the tag, or "" when the tag logged nothing, so a failing
        // assertion shows a comparison instead of an exception.
        return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void startInitsVivoWithManifestValues() {
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        assertEquals("initSdk appId=100000001, debug=false", lastLog("VivoUnionSDK"));
        assertEquals("enableHotSplash positionId=YOUR_HOT_SPLASH_POSITION_ID, orientation=2", lastLog("VivoAdManager"));
        // get(0) checks that init is the first VivoAdManager line, whereas lastLog returns the
        // hot-splash line that follows it.
        assertEquals("init mediaId=YOUR_MEDIA_ID", ShadowLog.getLogsForTag("VivoAdManager").get(0).msg);
    }

    @Test
    public void storedSettingsWinOverManifestAndTurnOffHotSplash() {
        MyApplication app = MyApplication.getInstance();
        app.getSharedPreferences("setting_sp", Context.MODE_PRIVATE).edit()
                .putString("vivo_app_id", "42").putString("vivo_media_id", "media-7").putInt("hot_splash", 0).commit();
        ShadowLog.clear();
        // The log is cleared before onCreate runs a second time, so the assertions see only this
        // start with the stored values.
        app.onCreate();
        assertEquals("initSdk appId=42, debug=false", lastLog("VivoUnionSDK"));
        // With hot_splash stored as 0, init is the last VivoAdManager line, meaning no
        // enableHotSplash call follows it.
        assertEquals("init mediaId=media-7", lastLog("VivoAdManager"));
    }
}
