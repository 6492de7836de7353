/*
 * Base for the SDK's activities. onCreate runs the platform setup first and then the subclass's
 * doInit hook, so doInit works on an already created activity. The class also reads string
 * meta-data declared on the running activity and shows short toasts.
 */
package com.ym.gamesdk.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import com.gamesdk.common.utils.DebugUtil;

public abstract class BaseActivity extends Activity {

    private static final String TAG = BaseActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doInit();
    }

    protected abstract void doInit();

    /**
     * 获取当前activity中指定的meta-data，取不到时返回空字符串
     */
    protected String getActivityMetaData(String name) {
        try {
            Bundle metaData = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).metaData;
            // A missing meta-data block or key gives "" instead of null. Bundle.getString also
            // turns a value of another type, such as a number, into the default "".
            return metaData == null ? "" : metaData.getString(name, "");
        } catch (PackageManager.NameNotFoundException e) {
            DebugUtil.e(TAG, e.getMessage());
            return "";
        }
    }

    protected void showTip(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
