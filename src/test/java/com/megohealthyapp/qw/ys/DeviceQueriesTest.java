package com.megohealthyapp.qw.ys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class DeviceQueriesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ShadowPackageManager packageManager;
    private PackageInfo info;
    private MainActivity activity;

    @Before
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        packageManager = shadowOf(app.getPackageManager());
        info = packageManager.getInternalMutablePackageInfo(app.getPackageName());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String sha256(byte[] bytes) throws Exception {
        return String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(bytes)));
    }

    private String call(String method, Object... arguments) {
        return Reply.call(activity, 2, method, arguments);
    }

    @Test
    public void appIdentityComesFromThePackage() {
        packageManager.setInstallSourceInfo("com.megohealthyapp.qw.ys", "com.android.vending", "com.android.vending");
        info.firstInstallTime = 1_700_000_000_000L;
        info.lastUpdateTime = 1_700_000_500_000L;
        assertEquals("com.megohealthyapp.qw.ys", call("getPackageName"));
        assertEquals("1", call("getVersionCode"));
        assertEquals("1.0.0", call("getVersionName"));
        assertEquals("Mego Healthy", call("getApplicationLabel"));
        assertEquals("com.android.vending", call("getInstallerPackage"));
        assertEquals("1700000000000", call("getInstallTime"));
        assertEquals("1700000500000", call("getUpdateTime"));
    }

    @Test
    public void apkIntegrityHashesTheAssetsThatArePresentAndCountsDexFiles() throws Exception {
        String assetManifest = sha256("{}\n".getBytes(StandardCharsets.UTF_8));
        assertEquals(assetManifest, call("getApkAssetHash", "name", "flutter_assets/AssetManifest.json"));
        assertEquals("", call("getApkAssetHash", "name", "flutter_assets/assets/icons/app_icon.png"));
        // app_icon.png is not in the APK, so it is left out.
        String summary = call("getApkResHashSummary");
        assertTrue(summary, summary.matches("flutter_assets/AssetManifest.json:" + assetManifest
                + "\\|flutter_assets/FontManifest.json:" + sha256("[]\n".getBytes(StandardCharsets.UTF_8))
                + "\\|resources.arsc:[0-9a-f]{64}"));

        File apk = folder.newFile("app.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            for (String name : new String[]{"classes.dex", "classes2.dex", "classes10.dex", "lib/classes.dex", "classes.dex.map"}) {
                zip.putNextEntry(new ZipEntry(name));
            }
        }
        activity.getApplicationInfo().sourceDir = apk.getPath();
        assertEquals("3", call("getDexCount"));
        assertEquals("", call("getApkResHashSummary"));
    }

    @Test
    public void signatureHashesAreListedOnceInOrder() throws Exception {
        Signature first = new Signature("30820101");
        Signature second = new Signature("30820202");
        info.signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(info.signingInfo).setSignatures(new Signature[]{first});
        shadowOf(info.signingInfo).setPastSigningCertificates(new Signature[]{second, first});
        info.signatures = new Signature[]{first, first};
        assertEquals(sha256(first.toByteArray()) + "|" + sha256(second.toByteArray()), call("getSignatureSha256"));
    }

    @Test
    public void adSdkIntegrityListsTheMissingRequiredClasses() {
        String reply = call("getAdSdkIntegrity");
        assertTrue(reply, reply.startsWith("{ok=false, required_count=17, present_count=0, missing_count=17, "
                + "missing=[com.flutter.ads_plugin.flutter_ads_plugin.FlutterAdsPlugin, "));
        assertTrue(reply, reply.endsWith("com.cyronor.openads.req.SVRewardAdRequest], optional_present_count=0, optional_present=[], dex_count=0}"));
    }

    @Test
    public void securityFlagsFollowTheDevice() {
        assertEquals("{rooted=false, magisk=false, frida=false, xposed=false, debugger=false, emulator=false, "
                + "device_model=robolectric, device_brand=robolectric, android_sdk=35}", call("getDeviceSecurityFlags"));

        ShadowBuild.setTags("release-keys,test-keys");
        ShadowBuild.setHardware("ranchu");
        packageManager.installPackage(packageInfo("com.topjohnwu.magisk"));
        packageManager.installPackage(packageInfo("org.lsposed.manager"));
        assertTrue(call("getDeviceSecurityFlags").startsWith("{rooted=true, magisk=true, frida=false, xposed=true, debugger=false, emulator=true, "));
    }

    private static PackageInfo packageInfo(String name) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = name;
        return packageInfo;
    }
}
