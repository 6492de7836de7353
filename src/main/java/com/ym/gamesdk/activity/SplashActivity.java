/*
 * Shows the vivo splash ad before the game and then moves on to the main activity. doInit gathers
 * the position ID and meta-data. On Android M and above it requests any missing phone and storage
 * permissions before calling fetchSplashAD and then loadAd. fetchSplashAD fills the shared builder
 * field, and loadAd returns early when that field is null. A missing ID, missing orientation,
 * exception, denied permission or absent ad each ends in goToMainActivity. After the ad is
 * dismissed, the canJump flag holds the jump until the activity has been resumed.
 */
package com.ym.gamesdk.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.gamesdk.common.utils.DebugUtil;
import com.gamesdk.common.utils.StringUtils;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.ym.gamesdk.util.ConfUtil;
import com.ym.gamesdk.util.Constants;
import com.ym.gamesdk.util.SettingSp;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;

public class SplashActivity extends BaseActivity {
    private static final String TAG = SplashActivity.class.getSimpleName();

    private String splashPositionId;
    private String appTitle;
    private String appDesc;
    private String screenOrientation;
    protected VivoSplashAd vivoSplashAd;
    protected SplashAdParams.Builder builder;

    // 开屏广告开关，用来控制关闭开屏后，直接进入应用
    public boolean canJump = false;

    @Override
    protected void doInit() {
        // fetchSplashAD passes these values as defaults to SettingSp lookups under sposition,
        // app_title, app_desc and splash_orientation.
        splashPositionId = ConfUtil.getSplashPositionId(this);

        appTitle = getActivityMetaData("app_title");
        appDesc = getActivityMetaData("app_desc");
        screenOrientation = getActivityMetaData("splash_orientation");
        DebugUtil.e(TAG,
                "SplashActivity init splashPositionId=" + splashPositionId +
                        ",appTitle=" + appTitle +
                        ",appDesc=" + appDesc +
                        ", screenOrientation=" + screenOrientation);
        // Runtime permissions exist only from Android M, so older devices fetch the ad straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        } else {
            fetchSplashAD(this);
            loadAd(this, mSplashAdListener);
        }
    }

    @TargetApi(value = Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        // Only permissions not yet granted are collected, so the dialog never asks again for what
        // is already allowed.
        List<String> lackedPermission = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        // 权限都已经有了，直接拉取开屏广告
        if (lackedPermission.size() == 0) {
            fetchSplashAD(this);
            loadAd(this, mSplashAdListener);
        } else {
            // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // 1024 is the request code that onRequestPermissionsResult checks before it loads the
            // ad.
            requestPermissions(requestPermissions, 1024);
        }
    }

    private boolean hasAllPermissionsGranted(int[] grantResults) {
        // An empty grantResults array passes this loop, so it counts as all granted.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 权限全部授予则拉取开屏广告，否则提示并直接进入应用
     */
    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code is handled like a denial: the tip is shown and the app moves on
        // without an ad.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            fetchSplashAD(this);
            loadAd(this, mSplashAdListener);
        } else {
            showTip("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。");
            goToMainActivity();
        }
    }

    /**
     * 取得广告参数
     */
    protected void fetchSplashAD(Activity activity) {
        try {
            // An empty result skips the ad and jumps straight to the main activity.
            String sposition = SettingSp.getInstance().getStringValue("sposition", splashPositionId);
            DebugUtil.e(TAG, "开屏广告位配置ID：" + sposition);
            if (!TextUtils.isEmpty(sposition)) {
                builder = new SplashAdParams.Builder(sposition);
                // 拉取超时时间
                int splash_ad_time = SettingSp.getInstance().getInt("splash_ad_time", Constants.DefaultConfigValue.SPLASH_AD_TIME);
                builder.setFetchTimeout(splash_ad_time);
                builder.setAppTitle(SettingSp.getInstance().getStringValue("app_title", appTitle));
                builder.setAppDesc(SettingSp.getInstance().getStringValue("app_desc", appDesc));

                // 开屏广告方向：landscape 为横屏，其余为竖屏
                String splashOrientation = SettingSp.getInstance().getStringValue("splash_orientation", screenOrientation);
                DebugUtil.e(TAG, "init splashOrientation=" + splashOrientation);
                if (!TextUtils.isEmpty(splashOrientation)) {
                    if (splashOrientation.equals("landscape")) {
                        builder.setSplashOrientation(2);
                    } else {
                        builder.setSplashOrientation(1);
                    }
                } else {
                    DebugUtil.e(TAG, "init splashOrientation error");
                    // Cleared so that loadAd does not run after the jump to the main activity.
                    builder = null;
                    goToMainActivity();
                }
            } else {
                goToMainActivity();
            }
        } catch (Exception e) {
            DebugUtil.e(TAG, e.getMessage());
            goToMainActivity();
        }
    }

    protected void loadAd(Activity activity, SplashAdListener listener) {
        // 广告参数未生成时已直接进入应用
        if (builder == null) {
            return;
        }
        // The ad is kept in vivoSplashAd so that onNoAD can close it.
        vivoSplashAd = new VivoSplashAd(activity, listener, builder.build());
        vivoSplashAd.loadAd();
    }

    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            DebugUtil.e(TAG, "广告消失");
            next();
        }

        @Override
        public void onNoAD(AdError adError) {
            DebugUtil.e(TAG, "没有广告：" + adError.getErrorMsg());
            // The null check guards the case where the ad object was never assigned.
            if (vivoSplashAd != null) vivoSplashAd.close();
            goToMainActivity();
        }

        @Override
        public void onADPresent() {
            DebugUtil.e(TAG, "广告展示成功");
        }

        @Override
        public void onADClicked() {
            DebugUtil.e(TAG, "广告被点击");
        }
    };

    /**
     * Works as a two-step handshake. For example, the user clicks the ad and leaves, so onPause
     * clears canJump. When the ad is dismissed, next() only sets the flag to true. On return,
     * onResume sees true and calls next() again, which now jumps. If the ad is dismissed while the
     * activity is resumed, the flag is already true and the jump happens at once.
     */
    private void next() {
        if (canJump) {
            goToMainActivity();
        } else {
            canJump = true;
        }
    }

    private void goToMainActivity() {
        // The target class name comes from the jump meta-data; a blank value or a class that
        // cannot be loaded both fall back to AppActivity.
        String jump = getActivityMetaData("jump");
        Intent intent = null;
        if (StringUtils.isNotBlank(jump)) {
            Class<?> aClass = null;
            try {
                aClass = Class.forName(jump);
            } catch (ClassNotFoundException e) {
                DebugUtil.e(TAG, e.getMessage());
            }
            if (aClass != null) {
                intent = new Intent(SplashActivity.this, aClass);
            } else {
                intent = new Intent(SplashActivity.this, AppActivity.class);
            }
        } else {
            intent = new Intent(SplashActivity.this, AppActivity.class);
        }

        if (intent != null) {
            startActivity(intent);
            // Finishing removes the splash from the back stack, so going back from the game does
            // not show it again.
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so that a dismissal while the activity is paused only arms the flag instead of
        // starting the main activity.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canJump) {
            next();
        }
        // Set after the check so that a later dismissal while in the foreground jumps immediately.
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so back cannot close the splash before it finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
