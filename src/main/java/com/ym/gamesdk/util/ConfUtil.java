/*
 * Reads the ymconf.json asset into a JSON object and exposes ad position ids from it. Splash and
 * banner ids are single strings, while interstitial and reward video positions are id-to-code
 * maps. Each public getter passes a key from Constants.ConfigureKey to one of two private helpers,
 * and each helper calls getYmConf, so the asset is opened and parsed again on every call with
 * nothing cached. A missing asset, malformed JSON or an absent key is logged and yields an empty
 * string or an empty map instead of an exception.
 */
package com.ym.gamesdk.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.gamesdk.common.utils.DebugUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ymconf.json配置文件读取工具类
 */
public final class ConfUtil {

    private static final String TAG = ConfUtil.class.getSimpleName();

    /**
     * 读取assets目录下的ymconf.json文件
     */
    private static JSONObject getYmConf(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        InputStreamReader streamReader = null;
        BufferedReader bufferedReader = null;
        try {
            // Reads with the platform default charset. Lines are joined without separators, which
            // drops only whitespace that JSON ignores between tokens.
            streamReader = new InputStreamReader(assetManager.open("ymconf.json"));
            bufferedReader = new BufferedReader(streamReader);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // If the asset is missing, the builder stays empty and the parse below fails, so null
            // is returned.
            DebugUtil.e(TAG, e.getMessage());
        } finally {
            if (streamReader != null)
                try {
                    streamReader.close();
                } catch (IOException e) {
                    DebugUtil.e(TAG, e.getMessage());
                }
            if (bufferedReader != null)
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    DebugUtil.e(TAG, e.getMessage());
                }
        }

        JSONObject ymconfObj = null;
        try {
            DebugUtil.e(TAG, "ymconf：" + stringBuilder.toString());
            // Empty or malformed text throws JSONException here, leaving ymconfObj null for the
            // callers' null checks.
            ymconfObj = new JSONObject(stringBuilder.toString());
        } catch (JSONException e) {
            DebugUtil.e(TAG, e.getMessage());
        }
        return ymconfObj;
    }

    /**
     * 读取配置广告位id
     *
     * @param key 配置key
     */
    private static String getStrPositionId(Context context, String key) {
        String positionId = "";
        try {
            JSONObject jsonObject = getYmConf(context);
            // optString gives "" for a missing key and the string form of a non-string value, such
            // as "123" for a number.
            if (jsonObject != null)
                positionId = jsonObject.optString(key, "");
        } catch (Exception e) {
            DebugUtil.e(TAG, e.getMessage());
        }
        DebugUtil.e(TAG, key + ":" + positionId);
        return positionId;
    }

    /**
     * 读取配置JSONArray类型广告位id
     *
     * @param key 配置key
     */
    private static Map<Integer, String> getArrayPositions(Context context, String key) {
        Map<Integer, String> positionMap = new HashMap<>();
        try {
            JSONObject jsonObject = getYmConf(context);
            if (jsonObject != null) {
                JSONArray jsonArray = jsonObject.optJSONArray(key);
                if (jsonArray != null) {
                    JSONObject posObj;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Elements that are not JSON objects are skipped rather than failing the
                        // whole array.
                        posObj = jsonArray.optJSONObject(i);
                        if (posObj != null) {
                            // For [{"id":1,"code":"a"},{"id":2,"code":"b"}] this yields {1="a",
                            // 2="b"}. An entry without an id uses key 0, and a repeated id keeps
                            // the last code.
                            positionMap.put(posObj.optInt("id", 0), posObj.optString("code", ""));
                            DebugUtil.e(TAG, key + ":" + posObj.toString());
                        }
                    }
                }
            }
        } catch (Exception e) {
            DebugUtil.e(TAG, e.getMessage());
        }
        // The map is empty when the key is absent, is not an array, or the file could not be read.
        return positionMap;
    }

    /**
     * 读取开屏广告位
     */
    public static String getSplashPositionId(Context context) {
        return getStrPositionId(context, Constants.ConfigureKey.SPLASH_POSITION_ID);
    }

    /**
     * 读取banner广告位
     */
    public static String getBannerPositionId(Context context) {
        return getStrPositionId(context, Constants.ConfigureKey.BANNER_POSITION_ID);
    }

    /**
     * 读取插屏广告位
     */
    public static Map<Integer, String> getInterstitialPositions(Context context) {
        // Both array getters build a new map on each call, so callers may change it without
        // affecting later reads.
        return getArrayPositions(context, Constants.ConfigureKey.INTERSTITIAL_POSITION_ID);
    }

    /**
     * 读取视频广告位
     */
    public static Map<Integer, String> getRewardVideoPositions(Context context) {
        return getArrayPositions(context, Constants.ConfigureKey.VIDEO_POSITION_ID);
    }

}
