/*
 * Writes error-level log lines through android.util.Log, but only while the public IS_DEBUG switch
 * is true.
 */
package com.gamesdk.common.utils;

import android.util.Log;

/**
 * 日志工具
 */
public final class DebugUtil {

    public static boolean IS_DEBUG = true;

    public static void e(String tag, String msg) {
        if (IS_DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
