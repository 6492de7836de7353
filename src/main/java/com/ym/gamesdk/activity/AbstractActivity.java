/*
 * Base class for the Cocos2d-x game activity. Subclasses supply payment and ad preloading. This
 * class posts work to the GL or UI thread and keeps a one-shot reward flag that is shared through
 * a static field.
 */
package com.ym.gamesdk.activity;

import android.content.Context;
import android.widget.Toast;

import com.gamesdk.common.utils.DebugUtil;
import com.ym.gamesdk.YmInterface;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public abstract class AbstractActivity extends Cocos2dxActivity implements YmInterface {

	private static final String TAG = AbstractActivity.class.getSimpleName();
	
	/**
	 * Static, so a reward set through one instance stays visible to any other until isReward()
	 * consumes it.
	 */
	protected static boolean isReward = false;
	
	/**
	 * 充值
	 */
	protected abstract void pay(int payTypeTag, String levelStr);
	
	protected abstract void preloadedRewardVideoAd(int adId);
	
	protected abstract void preloadedInterstitialAd(int adId);
	
	protected abstract void preloadedBannerAd();

	/**
	 * 发放奖励(回调js)
	 */
	protected void sendReward() {
		// Queued on the GL thread, where the Cocos2d-x JavaScript engine runs.
		runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString("window.onShowGameTips()");
			}
		});
	}
	
	/**
	 * 是否显示广告按钮
	 */
	protected boolean isShowAdButton() {
		return true;
	}
	
	/**
	 * 吐司
	 * @param ctx
	 * @param msg
	 */
	protected void showToast(final Context ctx, final String msg) {
		// Posted to the UI thread so that callers on the GL thread can show toasts.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	/**
	 * 判断是否发放奖励，读取后重置标记
	 */
	public boolean isReward() {
		DebugUtil.e(TAG, "判断是否发放奖励isReward=" + AbstractActivity.isReward);
		if (AbstractActivity.isReward) {
			AbstractActivity.isReward = false;
			return true;
		} else {
			// Reached only when the flag is false, so this always returns false.
			return AbstractActivity.isReward;
		}
	}
}
