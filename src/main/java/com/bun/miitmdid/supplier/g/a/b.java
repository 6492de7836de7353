/*
 * Declares a class whose every method is native, with private static fields that hold a Context, a
 * HandlerThread and its Handler, and several strings, so the Java side carries no logic of its
 * own.
 */
package com.bun.miitmdid.supplier.g.a;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

// All behaviour lives in native code, which binds to these members by name.
public class b {

    private static Context a;
    private static boolean b = false;
    private static b c = null;
    private static a_2 d = null;
    private static c e = null;
    private static c f = null;
    private static c g = null;
    /**
     * h is the only field given a fresh object when the class loads, and the rest start as null or
     * false.
     */
    private static Object h = new Object();
    private static HandlerThread i = null;
    private static Handler j = null;
    private static String k = null;
    private static String l = null;
    private static String m = null;
    private static String n = null;

    /**
     * The private constructor leaves native calls, such as the static a(Context) that returns b,
     * as the only way for other classes to get an instance.
     */
    private b() {}

    public static native b a(Context context);

    public static native String a(String key, String defaultValue);

    private static native void a(Context mContext, int what, String str);

    private native void b(int what, String str);

    /**
     * These static methods have package visibility, so other classes in this package can call
     * them.
     */
    static native String access$1800(String key);

    public static native void c();

    static native a_2 access$1900();

    static native Object access$2000();

    private static native void f();

    public native String a(String key);

    public native void a(int key, String value);

    public native boolean a();

    public native String b();

    public native String b(String key);
}
