/*
 * Singleton reader of the private "setting_sp" preferences. Each getter returns the value stored
 * under a key, or the caller's default when none is stored. The preferences are fetched again
 * through MyApplication on every call.
 */
package com.ym.gamesdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ym.gamesdk.MyApplication;

/**
 * 配置覆盖：SharedPreferences中已保存的值优先于缺省值
 */
public final class SettingSp {

    private static final SettingSp INSTANCE = new SettingSp();

    public static SettingSp getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences("setting_sp", Context.MODE_PRIVATE);
    }

    public String getStringValue(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }
}
