/*
 * Sets up the process-wide application object. MultiDex is installed when the base context is
 * attached. onCreate then stores the instance statically and initialises, in order, Umeng
 * analytics, the vivo union payment SDK and the vivo ad SDK, and finally tries to turn off the
 * hidden-API warning. The payment and ad IDs are read from application meta-data in the manifest,
 * and each is passed as the second argument to a SettingSp lookup under the same key.
 */
package com.ym.gamesdk;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDex;

import com.gamesdk.common.utils.DebugUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.ym.gamesdk.util.Constants;
import com.ym.gamesdk.util.SettingSp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MyApplication extends Application {
	
	private static final String TAG = MyApplication.class.getSimpleName();
	private static MyApplication mApp;
	/**
	 * Returns null until onCreate has run.
	 */
	public static MyApplication getInstance() {
		return mApp;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		// Must be assigned before the init calls below, because each of them passes mApp as its
		// context.
		mApp = this;
		initUmengSDK();
		initVivoPaySDK();
		initVivoAdSdk();
		closeAndroidPDialog();
	}
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Done here, before onCreate, so classes in secondary dex files are loadable when the SDK
		// setup runs.
		MultiDex.install(this);
	}
	/**
	 * 友盟统计sdk
	 */
	private void initUmengSDK() {
		// 设备类型为手机，appkey和channel取自AndroidManifest.xml，故传null
		UMConfigure.init(mApp, UMConfigure.DEVICE_TYPE_PHONE, null);
		UMConfigure.setLogEnabled(DebugUtil.IS_DEBUG);
		// 开启数据加密
		UMConfigure.setEncryptEnabled(true);
		MobclickAgent.setScenarioType(mApp, MobclickAgent.EScenarioType.E_UM_GAME);
	}
	
	/**
	 * 加载VivoPay
	 */
	private void initVivoPaySDK() {
		// Read as an int, so a numeric ID such as 105 comes back as "105", and a missing key
		// yields "0".
		String appId = getApplicationMetaData("INT", "vivo_app_id");
		DebugUtil.e(TAG, "int appId=" + appId);
		// 支付模块初始化
		VivoUnionSDK.initSdk(mApp, SettingSp.getInstance().getStringValue("vivo_app_id", appId), false);
	}
	
	/**
	 * 初始化VivoAd
	 */
	private void initVivoAdSdk() {
		String mediaId = getApplicationMetaData("STR", "vivo_media_id"); 
		DebugUtil.e(TAG, "int mediaId=" + mediaId);
		// vivo广告sdk初始化
		VivoAdManager.getInstance().init(mApp, SettingSp.getInstance().getStringValue("vivo_media_id", mediaId));
		/**
		 * 热启动开屏配置：hot_splash 大于0时开启，其值作为开屏方向参数传入
		 */
		int splashType = SettingSp.getInstance().getInt("hot_splash", Constants.DefaultConfigValue.HOT_SPLASH);
		// Zero or a negative value skips enableHotSplash entirely.
		if (splashType > 0) {
			VivoAdManager.getInstance().enableHotSplash(this, "YOUR_HOT_SPLASH_POSITION_ID", splashType);
		}
		/**
		 * 日志
		 */
		VOpenLog.setEnableLog(DebugUtil.IS_DEBUG);
	}
	
	
	/**
	 * 通过反射关闭Android P上的隐藏API警告弹窗
	 */
	private void closeAndroidPDialog(){
		// Each reflective step has its own try block, so a failure in the first does not stop the
		// second; errors are only logged.
		try {
			Class<?> aClass = Class.forName("android.content.pm.PackageParser$Package");
			Constructor<?> declaredConstructor = aClass.getDeclaredConstructor(String.class);
			declaredConstructor.setAccessible(true);
		} catch (Exception e) {
			DebugUtil.e(TAG, e.getMessage());
		}
		try {
		    Class<?> aClass = Class.forName("android.app.ActivityThread");
		    Method currentActivityThread = aClass.getDeclaredMethod("currentActivityThread");
		    currentActivityThread.setAccessible(true);
		    // currentActivityThread is static, so invoke takes null as the receiver and returns
		    // the running ActivityThread instance.
		    Object activityThread = currentActivityThread.invoke(null);
		    Field mHiddenApiWarningShown = aClass.getDeclaredField("mHiddenApiWarningShown");
		    mHiddenApiWarningShown.setAccessible(true);
		    mHiddenApiWarningShown.setBoolean(activityThread, true);
		} catch (Exception e) {
			DebugUtil.e(TAG, e.getMessage());
		}
	}
	
	
	/**
	 * 获取application中指定的meta-data
	 * 
	 * @return 如果获取ApplicationInfo失败，则返回空字符串
	 */
	private String getApplicationMetaData(String type,String name) {
		// Stays empty when the package info cannot be read, and that empty string is what the
		// caller receives.
		String metaDataValue = "";
		ApplicationInfo ai = null;
		try {
			ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			
		} catch (PackageManager.NameNotFoundException e) {
			DebugUtil.e(TAG, e.getMessage());
		}
		if(ai != null) {
			// Any type other than "INT" is read as a string, which is null when the key is absent
			// or holds a non-string value.
			if (type.equals("INT")) {
				metaDataValue = String.valueOf(ai.metaData.getInt(name));
			}else {
				metaDataValue = ai.metaData.getString(name);
			}
			DebugUtil.e(TAG, "ApplicationMetaData："+"name="+name +", value="+metaDataValue);
		}else {
			DebugUtil.e(TAG, "getApplicationMetaData ApplicationInfo is null");
		}
		return metaDataValue;
	}
}
