package com.megohealthyapp.qw.ys;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Collections;

/**
 * Starts the app on the Android host (Robolectric) with a link, then calls every channel's methods as
 * the Dart side would and prints the replies. Input: -Dlink, -Dcert (the signing certificate, hex), -Dapk
 * (default: the app's own APK), -DunknownSources (default true), -Dtv (default false), -Dgranted (the policy
 * grant, default true), -Devent and -Duid (the analytics event id and user id). Run alone:
 * mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        // What a device knows of this install and of itself.
        packageManager.setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        PackageInfo info = packageManager.getInternalMutablePackageInfo(app.getPackageName());
        info.lastUpdateTime = System.currentTimeMillis();
        info.firstInstallTime = info.lastUpdateTime - 86_400_000L;
        Signature certificate = new Signature(System.getProperty("cert", "3082010a0282010100c0ffee"));
        info.signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(info.signingInfo).setSignatures(new Signature[]{certificate});
        info.signatures = new Signature[]{certificate};
        packageManager.setCanRequestPackageInstalls(Boolean.parseBoolean(System.getProperty("unknownSources", "true")));
        packageManager.setSystemFeature("android.software.leanback", Boolean.getBoolean("tv"));

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(System.getProperty("link", "megohealthy://open?page=home")));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        ShadowLog.stream = System.out;
        Object[][] calls = {
                {0, "isTV"}, {1, "getLatestLink"}, {1, "getLatestLink"},
                {2, "getPackageName"}, {2, "getVersionCode"}, {2, "getVersionName"}, {2, "getApplicationLabel"},
                {2, "getInstallerPackage"}, {2, "getInstallTime"}, {2, "getUpdateTime"},
                {2, "getApkAssetHash", "name", "flutter_assets/AssetManifest.json"}, {2, "getApkResHashSummary"},
                {2, "getDexCount"}, {2, "getSignatureSha256"}, {2, "getAdSdkIntegrity"}, {2, "getDeviceSecurityFlags"},
                {3, "canInstallUnknown"}, {3, "installApk", "path", System.getProperty("apk", app.getApplicationInfo().sourceDir)},
                {4, "isAvailable"}, {4, "submitPolicyGrantResult", "granted", Boolean.valueOf(System.getProperty("granted", "true"))},
                {4, "onEvent", "eventId", System.getProperty("event", "open_page"), "params", Collections.singletonMap("page", "home")},
                {4, "onProfileSignIn", "uid", System.getProperty("uid", "user-1"), "provider", "phone"}, {4, "onProfileSignOff"},
        };
        for (Object[] call : calls) {
            Object[] arguments = java.util.Arrays.copyOfRange(call, 2, call.length);
            String reply = Reply.call(activity, (Integer) call[0], (String) call[1], arguments);
            System.out.println(MainActivity.CHANNELS[(Integer) call[0]] + " " + call[1] + " -> " + reply);
        }
    }
}
