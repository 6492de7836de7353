package com.vivo.mobilead.util;

import android.util.Log;

/** Stand-in for vivo's ad SDK: the log switch is only logged. */
public class VOpenLog {

    public static void setEnableLog(boolean enable) {
        Log.i("VOpenLog", "setEnableLog " + enable);
    }
}
