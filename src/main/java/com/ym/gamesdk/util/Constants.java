/*
 * Holds shared constants in nested interfaces, whose fields are implicitly public, static and
 * final. They cover default configuration values, the keys looked up in the ymconf.json asset, an
 * ad parameter and payment values. Of the keys, ConfUtil reads only the splash, banner,
 * interstitial and video ones.
 */
package com.ym.gamesdk.util;

public final class Constants {

    /**
     * 缺省配置value
     */
    public interface DefaultConfigValue {
        String SERVER_URL = "";
        String NATIVE_POSITION_ID = "";
        String SPLASH_POSITION_ID = "";
        String BANNER_POSITION_ID = "";
        String INTERSTITIAL_POSITION_ID_1 = "";
        String INTERSTITIAL_POSITION_ID_2 = "";
        String VIDEO_POSITION_ID_1 = "";
        String VIDEO_POSITION_ID_2 = "";
        String MEDIA_ID = "";
        int SPLASH_AD_TIME = 3;
        /**
         * banner广告关闭时间，默认15
         */
        int BANNER_AD_TIME = 15;
        int HOT_SPLASH = 2;
        String APK_CHANNEL = "";
        String APP_TITLE = "";
        String APP_DESC = "";
        int BANNER_WIDTH = 266;
        int BANNER_HEIGHT = 67;
        // 轮播时间 单位毫秒
        int BANNER_CAROUSEL_TIME = 30000;
    }

    /**
     * 配置key
     */
    public interface ConfigureKey {
        String APP_ID = "vivo_app_id";
        String MEDIA_ID = "vivo_media_id";
        String SERVER_URL = "server_url";
        String NATIVE_POSITION_ID = "native_position_id";
        /**
         * Read as a plain string by getStrPositionId, like the banner key below.
         */
        String SPLASH_POSITION_ID = "sposition";
        String BANNER_POSITION_ID = "bposition";
        /**
         * Expected to map to an array of objects with id and code fields, which is read into a
         * map, as the video key below is.
         */
        String INTERSTITIAL_POSITION_ID = "ipositions";
        String VIDEO_POSITION_ID = "vpositions";
        String SPLASH_AD_TIME = "splash_ad_time";
        String BANNER_AD_TIME = "banner_ad_time";
        String SPLASH_ORIENTATION = "splash_orientation";
        String HOT_SPLASH = "hot_splash";
        String APP_TITLE = "app_title";
        String APP_DESC = "app_desc";
        String PRIVACY_POLICY_AGREE = "privacy_policy_agree";
    }

    /**
     * 广告必要参数
     */
    public interface AdsParam {
        String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";
    }

    /**
     * 短代相关
     */
    public interface PayConfigValue {
        String APP_ID = "YOUR_APP_ID";
        String CP_ID = "YOUR_CP_ID";
        String APP_KEY = "YOUR_APP_KEY";
        /**
         * Parallel to GOODS_PRICE by index, so entry 2 pairs with price 10. Both arrays must keep
         * the same length and order.
         */
        String[] GOODS_INFO = {"充值100钻石", "充值500钻石", "充值1000钻石", "充值3000钻石", "充值5000钻石", "充值10000钻石"};
        int GOODS_PRICE[] = {1, 5, 10, 30, 50, 100};
    }

}
