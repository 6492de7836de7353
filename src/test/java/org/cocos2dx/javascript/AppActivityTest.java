/*
 * Robolectric tests of AppActivity's static script entry points, run against the vivo and Cocos
 * stubs. setUp builds a fresh activity, which also points the static app field at it. tearDown
 * resets the payment stub and reads off any reward a test left pending.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private AppActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // paid is a static field in the stub, so without this reset it would carry into the next
        // test.
        VivoUnionSDK.setPaid(false);
        AppActivity.checkReward();
    }

    @Test
    public void rewardVideoWatchedGivesRewardOnce() {
        AppActivity.showRewardVideo(1);
        // The reward path sends window.onShowGameTips() to script, and the bridge stub only logs
        // it. get(0) checks that it is the first script sent.
        assertEquals("evalString window.onShowGameTips()", ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").get(0).msg);
        assertTrue(AppActivity.checkReward());
        // The second call is false, so reading the reward clears it and each reward is reported
        // once.
        assertFalse(AppActivity.checkReward());
        assertTrue(AppActivity.checkShowAdButton());
    }

    @Test
    public void rewardVideoWithoutPositionShowsToast() {
        // Key 3 has no reward-video position, so the ad fails and no reward is set.
        AppActivity.showRewardVideo(3);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("视频广告加载失败"));
        assertFalse(AppActivity.checkReward());
    }

    @Test
    public void unpaidOrderShowsToastAndNoReward() {
        AppActivity.doPay(2, "level 5");
        // Index 1 skips the initSdk line logged at start-up. Tag 2 resolves to 充值1000钻石 at price
        // 10.
        assertEquals("pay 充值1000钻石 price=10 appId=YOUR_APP_ID cpId=YOUR_CP_ID extInfo=level 5: unpaid",
                ShadowLog.getLogsForTag("VivoUnionSDK").get(1).msg);
        // -1 is the error code the stub returns for an unpaid order.
        assertEquals("支付失败：-1", ShadowToast.getTextOfLatestToast());
        assertFalse(AppActivity.checkReward());
    }

    @Test
    public void paidOrderGivesReward() {
        VivoUnionSDK.setPaid(true);
        AppActivity.doPay(0, "level 1");
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(AppActivity.checkReward());
    }

    @Test
    public void interstitialIsShownWhenReady() {
        AppActivity.showInterstitial(2);
        // Index 1 is the show line that follows the load line. Key 7 has no position, so that
        // request fails.
        assertEquals("show YOUR_INTERSTITIAL_POSITION_ID_2", ShadowLog.getLogsForTag("VivoInterstitialAd").get(1).msg);
        AppActivity.showInterstitial(7);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("插屏广告加载失败"));
    }

    @Test
    public void bannerViewIsOnScreen() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(0, content.getChildCount());
        AppActivity.showBanner();
        // Idling the main looper lets the added view be laid out, which gives it a height above 0.
        shadowOf(Looper.getMainLooper()).idle();
        View banner = content.getChildAt(0);
        assertTrue(banner.isShown());
        assertTrue(banner.getHeight() > 0);
    }
}
