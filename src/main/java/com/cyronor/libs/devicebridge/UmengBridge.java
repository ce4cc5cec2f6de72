package com.cyronor.libs.devicebridge;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

/** Reaches Umeng's analytics agent by reflection, so the app runs without it bundled. */
public final class UmengBridge {
    private static final String AGENT = "com.umeng.analytics.MobclickAgent";

    /** Starts Umeng with the app key and channel of the manifest's meta-data. */
    public static final Initializer initializer = new Initializer();

    private UmengBridge() {
    }

    public static boolean isAvailable() {
        try {
            Class.forName(AGENT);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static void invokeAgent(String name, Class[] types, Object[] args) {
        try {
            Class.forName(AGENT).getMethod(name, types).invoke(null, args);
        } catch (Throwable e) {
            Log.w("UmengBridge", name + " failed: " + e.getMessage());
        }
    }

    public static final class Initializer {
        public void initialize(Context context) {
            try {
                Bundle metaData = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                UMConfigure.init(context, metaData.getString("UMENG_APPKEY"), metaData.getString("UMENG_CHANNEL"),
                        UMConfigure.DEVICE_TYPE_PHONE, "");
            } catch (Throwable e) {
                Log.w("UmengBridge", "initialize failed: " + e.getMessage());
            }
        }
    }
}
