package org.cocos2dx.lib;

import android.util.Log;

/** Stand-in for Cocos2d-x's JavaScript bridge: there is no script engine, so it logs the script it is given. */
public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", "evalString " + script);
    }
}
