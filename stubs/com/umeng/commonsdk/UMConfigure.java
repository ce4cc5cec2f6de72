// Stand-in for the Umeng SDK's UMConfigure, which no registry reached here serves: it sends nothing and
// only logs what it got.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.debug.UMLog;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static UMLog umDebugLog = new UMLog();

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        Log.i("UMConfigure", "submitPolicyGrantResult " + granted);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init " + appKey + " " + channel + " " + deviceType);
    }
}
