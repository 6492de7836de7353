/*
 * Treats null, empty and whitespace-only strings, as trim() judges them, as blank.
 */
package com.gamesdk.common.utils;

public final class StringUtils {

    public static boolean isNotBlank(String str) {
        return str != null && str.trim().length() > 0;
    }
}
