/*
 * Game screen that carries out payments and vivo ad requests coming from script. The static entry
 * points post work to the UI thread on the instance held in app. pay and the ad methods build vivo
 * SDK objects whose callbacks either set isReward and call sendReward, or show a toast on failure.
 * checkReward and checkShowAdButton read flags kept by the parent class.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gamesdk.common.utils.DebugUtil;
import com.vivo.ad.model.AdError;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.video.VideoAdListener;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.ym.gamesdk.activity.AbstractActivity;
import com.ym.gamesdk.util.ConfUtil;
import com.ym.gamesdk.util.Constants;

/**
 * 游戏主界面；js通过反射只能调用静态方法，故静态入口转交给运行中的实例
 */
public class AppActivity extends AbstractActivity {

    private static final String TAG = AppActivity.class.getSimpleName();
    /**
     * Set in onCreate to the most recently created instance. Every static entry point dereferences
     * it, so calling one before any AppActivity exists throws NullPointerException.
     */
    private static AppActivity app;

    /**
     * The ad objects are kept in fields so that the listeners created with them can call back into
     * them. Each new request replaces the previous object.
     */
    private VivoVideoAd vivoVideoAd;
    private VivoInterstitialAd vivoInterstitialAd;
    private VivoBannerAd vivoBannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // app is assigned only after super.onCreate returns, so nothing the parent's onCreate
        // triggers can reach this instance through the static entry points.
        app = this;
    }

    /**
     * 充值，levelStr随订单一起传递
     */
    @Override
    protected void pay(int payTypeTag, String levelStr) {
        // payTypeTag indexes the parallel GOODS_INFO and GOODS_PRICE arrays. The tests show tag 2
        // giving 充值1000钻石 at price 10, and a tag outside the arrays throws
        // ArrayIndexOutOfBoundsException. levelStr travels as the order's extra info.
        VivoPayInfo payInfo = new VivoPayInfo(Constants.PayConfigValue.GOODS_INFO[payTypeTag],
                Constants.PayConfigValue.GOODS_PRICE[payTypeTag], Constants.PayConfigValue.APP_ID,
                Constants.PayConfigValue.CP_ID, levelStr);
        VivoUnionSDK.pay(this, payInfo, new VivoPayCallback() {
            @Override
            public void onVivoPayResult(String transNo, boolean isSucc, String errorCode) {
                DebugUtil.e(TAG, "支付结果 transNo=" + transNo + ", isSucc=" + isSucc + ", errorCode=" + errorCode);
                // The flag is set before sendReward so that a later checkReward sees it. A failed
                // order leaves the flag untouched and only shows the error code.
                if (isSucc) {
                    isReward = true;
                    sendReward();
                } else {
                    showToast(AppActivity.this, "支付失败：" + errorCode);
                }
            }
        });
    }

    @Override
    protected void preloadedRewardVideoAd(int adId) {
        // adId is a key into the map ConfUtil reads, not a list index. A key with no entry yields
        // a null position, which the tests expect to end in onAdFailed.
        vivoVideoAd = new VivoVideoAd(this, ConfUtil.getRewardVideoPositions(this).get(adId), new VideoAdListener() {
            @Override
            public void onAdLoad() {
                // The ad is shown as soon as it has loaded, so one call both requests and displays
                // it.
                vivoVideoAd.showAd();
            }

            @Override
            public void onAdFailed(AdError adError) {
                showToast(AppActivity.this, "视频广告加载失败：" + adError.getErrorMsg());
            }

            @Override
            public void onVideoCompletion() {
                // The reward is granted only when the video plays to completion, not when it loads
                // or shows.
                isReward = true;
                sendReward();
            }
        });
        vivoVideoAd.loadAd();
    }

    @Override
    protected void preloadedInterstitialAd(int adId) {
        vivoInterstitialAd = new VivoInterstitialAd(this, ConfUtil.getInterstitialPositions(this).get(adId), new IAdListener() {
            @Override
            public void onAdReady() {
                vivoInterstitialAd.showAd();
            }

            @Override
            public void onAdShow() {
                DebugUtil.e(TAG, "插屏广告展示");
            }

            @Override
            public void onAdFailed(AdError adError) {
                showToast(AppActivity.this, "插屏广告加载失败：" + adError.getErrorMsg());
            }
        });
        vivoInterstitialAd.load();
    }

    @Override
    protected void preloadedBannerAd() {
        vivoBannerAd = new VivoBannerAd(this, ConfUtil.getBannerPositionId(this), new IAdListener() {
            @Override
            public void onAdReady() {
                // Adds the banner over the existing content as a full-width view anchored to the
                // bottom. Every banner that becomes ready adds one more view.
                addContentView(vivoBannerAd.getAdView(), new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }

            @Override
            public void onAdShow() {
                DebugUtil.e(TAG, "banner广告展示");
            }

            @Override
            public void onAdFailed(AdError adError) {
                showToast(AppActivity.this, "banner广告加载失败：" + adError.getErrorMsg());
            }
        });
        vivoBannerAd.loadAd();
    }

    /*
     * 以下为js调用的静态入口
     */
    public static void doPay(final int payTypeTag, final String levelStr) {
        // When called off the UI thread, this returns before pay runs. On the UI thread,
        // runOnUiThread runs the task at once.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                app.pay(payTypeTag, levelStr);
            }
        });
    }

    public static void showRewardVideo(final int adId) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                app.preloadedRewardVideoAd(adId);
            }
        });
    }

    public static void showInterstitial(final int adId) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                app.preloadedInterstitialAd(adId);
            }
        });
    }

    public static void showBanner() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                app.preloadedBannerAd();
            }
        });
    }

    /**
     * Reads the flag directly on the calling thread. Any result still queued on the UI thread by
     * the posted entry points is therefore not visible yet.
     */
    public static boolean checkReward() {
        return app.isReward();
    }

    public static boolean checkShowAdButton() {
        return app.isShowAdButton();
    }
}
