/*
 * Answers Flutter method-channel calls for a host activity, with one handler group picked by an
 * integer fixed at construction: TV detection, a one-shot pending link, app and device
 * introspection, APK installation, and analytics forwarding through UmengBridge. Every path sends
 * exactly one reply (success, error or notImplemented) and then returns. Most platform queries run
 * inside catch-all blocks, so a failure comes back as a default such as an empty string, 0 or
 * false rather than as a channel error. The only state it changes is the activity's latestLink
 * field, which the link handler reads and then clears.
 */
package com.cyronor.libs.devicebridge;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.os.Debug;
import android.util.Log;

import com.megohealthyapp.qw.ys.MainActivity;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.debug.UMLog;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.InputStream;
import java.security.MessageDigest;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Method-call handler bound to one activity; the kind value decides which set of method names it
 * answers, and any other name in that set gets notImplemented.
 */
public final class MethodChannelBridge implements MethodChannel.MethodCallHandler {
    /**
     * Selects the handler group in onMethodCall: 0 TV check, 1 pending link, 2 package and device
     * queries, 3 APK install, and any other value (negative or above 3) the analytics calls.
     */
    public final int kind;
    /**
     * Source of the package manager, application context, class loader and helper methods that
     * every handler uses; it is also where the pending link is stored.
     */
    public final MainActivity activity;

    public MethodChannelBridge(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Dispatches on kind, then on call.method; the locals declared first hold the defaults that
     * are sent when a lookup fails or an argument is missing.
     */
    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        int number = 0;
        int code;
        // Shared empty-string fallback, so missing strings are returned as "" rather than null,
        // for example getVersionName when the package lookup throws.
        String text = "";
        // Default for submitPolicyGrantResult: if the "granted" argument is absent, consent counts
        // as given.
        boolean enabled = true;
        // Stays null unless onEvent receives a params map; null and empty both lead to the call
        // form that takes no map.
        Map map = null;
        Signature[] signatureArr = null;
        UiModeManager manager = null;
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                code = MainActivity.requestCode;
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(result, "result");
                if (!Intrinsics.areEqual(call.method, "isTV")) {
                    result.notImplemented();
                } else {
                    // Starts false, so an exception thrown before either check finishes still
                    // reports a non-TV device.
                    boolean isTv = false;
                    try {
                        // The cast is guarded by instanceof, so a null or unexpected service
                        // leaves manager null and the UI-mode test is skipped.
                        Object systemService = activity.getSystemService("uimode");
                        if (systemService instanceof UiModeManager) {
                            manager = (UiModeManager) systemService;
                        }
                        // 4 is the television UI mode type
                        isTv = manager != null && manager.getCurrentModeType() == 4;
                        if (!isTv) {
                            // Used as a fallback when the UI mode is not television: either of the
                            // two leanback features is enough to report true.
                            PackageManager pm = activity.getPackageManager();
                            isTv = pm.hasSystemFeature("android.software.leanback") || pm.hasSystemFeature("android.software.leanback_only");
                        }
                    } catch (Throwable unused) {
                    }
                    result.success(isTv);
                }
                return;
            case 1:
                code = MainActivity.requestCode;
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(result, "result");
                if (!Intrinsics.areEqual(call.method, "getLatestLink")) {
                    result.notImplemented();
                    return;
                }
                // Reads the pending link and then clears it, so each link is delivered once; a
                // second call returns "" until the activity stores a new one.
                String link = activity.latestLink;
                if (link == null) {
                    link = text;
                }
                activity.latestLink = null;
                result.success(link);
                return;
            case 2: {
                code = MainActivity.requestCode;
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(result, "result");
                String method = call.method;
                if (method != null) {
                    // Zero default shared by getInstallTime and getUpdateTime; each case returns
                    // at once, so a value from one never carries into the other.
                    long time = 0L;
                    switch (method) {
                        case "getInstallerPackage":
                            try {
                                String installerPackageName;
                                // From API 30 the installer comes from InstallSourceInfo, and
                                // older releases use the older per-package call; in both branches
                                // a null installer or an exception gives "".
                                if (Build.VERSION.SDK_INT >= 30) {
                                    installerPackageName = activity.getPackageManager().getInstallSourceInfo(activity.getPackageName()).getInstallingPackageName();
                                    if (installerPackageName != null) {
                                        text = installerPackageName;
                                    }
                                } else {
                                    installerPackageName = activity.getPackageManager().getInstallerPackageName(activity.getPackageName());
                                    if (installerPackageName != null) {
                                        text = installerPackageName;
                                    }
                                }
                            } catch (Throwable th) {
                            }
                            result.success(text);
                            return;
                        case "getApkAssetHash": {
                            // A missing "name" argument becomes "", and that string is passed to
                            // getApkAssetHash unchanged.
                            String assetName = (String) call.argument("name");
                            if (assetName == null) {
                                assetName = text;
                            }
                            result.success(activity.getApkAssetHash(assetName));
                            return;
                        }
                        case "getPackageName": {
                            String packageName = activity.getPackageName();
                            if (packageName == null) {
                                packageName = text;
                            }
                            result.success(packageName);
                            return;
                        }
                        case "getApkResHashSummary": {
                            // Builds a summary of path:hash entries joined by '|', for example
                            // "flutter_assets/AssetManifest.json:ab12|resources.arsc:cd34"; an
                            // asset whose hash is empty is left out, with no separator added for
                            // it.
                            List assets = CollectionsKt.listOf("flutter_assets/AssetManifest.json", "flutter_assets/FontManifest.json", "flutter_assets/assets/icons/app_icon.png");
                            StringBuilder sb = new StringBuilder();
                            Iterator it = assets.iterator();
                            while (it.hasNext()) {
                                String assetPath = (String) it.next();
                                String assetHash = activity.getApkAssetHash(assetPath);
                                if (assetHash.length() > 0) {
                                    // The separator goes in only when something is already
                                    // present, so the summary never starts with '|'.
                                    if (sb.length() > 0) {
                                        sb.append('|');
                                    }
                                    sb.append(assetPath);
                                    sb.append(':');
                                    sb.append(assetHash);
                                }
                            }
                            try {
                                // Opens the installed APK file through the source-directory path,
                                // because resources.arsc is read from the archive itself rather
                                // than through the asset manager.
                                ZipFile zipFile = new ZipFile(activity.getApplicationInfo().sourceDir);
                                try {
                                    ZipEntry entry = zipFile.getEntry("resources.arsc");
                                    if (entry != null) {
                                        InputStream inputStream = zipFile.getInputStream(entry);
                                        try {
                                            MessageDigest instance = MessageDigest.getInstance("SHA-256");
                                            // Streams the entry through SHA-256 in 8 KB chunks, so
                                            // a large resource table is never held in memory in
                                            // full.
                                            byte[] buffer = new byte[8192];
                                            while (true) {
                                                int read = inputStream.read(buffer);
                                                // read returns -1 at end of stream; the <= 0 test
                                                // also stops on a zero-length read.
                                                if (read <= 0) {
                                                    break;
                                                }
                                                instance.update(buffer, 0, read);
                                            }
                                            byte[] digest = instance.digest();
                                            Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
                                            // Each digest byte becomes two lowercase hex digits (a
                                            // negative byte such as 0xAB formats as "ab"), so the
                                            // 32-byte digest gives 64 characters; a limit of -1
                                            // means nothing is truncated.
                                            String digestHex = ArraysKt.joinToString(digest, "", "", "", -1, "...", b -> String.format("%02x", b));
                                            if (sb.length() > 0) {
                                                sb.append('|');
                                            }
                                            // The entry is appended only after the whole stream
                                            // has been hashed, so a read failure adds no partial
                                            // hash, and the asset entries written earlier are
                                            // kept.
                                            sb.append("resources.arsc:").append(digestHex);
                                        } catch (Throwable streamError) {
                                            // Closes the stream with the failure attached and
                                            // rethrows; the outer handler then closes the zip and
                                            // rethrows again, and the last catch drops the error
                                            // so the summary is still returned.
                                            CloseableKt.closeFinally(inputStream, streamError);
                                            throw streamError;
                                        }
                                        inputStream.close();
                                    }
                                } catch (Throwable zipError) {
                                    CloseableKt.closeFinally(zipFile, zipError);
                                    throw zipError;
                                }
                                zipFile.close();
                            } catch (Throwable ignored) {
                            }
                            String summary = sb.toString();
                            Intrinsics.checkNotNullExpressionValue(summary, "toString(...)");
                            result.success(summary);
                            return;
                        }
                        case "getInstallTime":
                            try {
                                // firstInstallTime is in milliseconds since the epoch; if the
                                // lookup fails, 0 is returned.
                                time = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).firstInstallTime;
                            } catch (Throwable ignored) {
                            }
                            result.success(time);
                            return;
                        case "getDexCount":
                            result.success(activity.getDexCount());
                            return;
                        case "getVersionCode":
                            try {
                                PackageInfo packageInfo2 = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                                if (Build.VERSION.SDK_INT >= 28) {
                                    // The cast keeps only the low 32 bits of the long version
                                    // code, so a value of 0x100000005 (a major part of 1 and a
                                    // code of 5) is returned as 5.
                                    number = (int) packageInfo2.getLongVersionCode();
                                } else {
                                    number = packageInfo2.versionCode;
                                }
                            } catch (Throwable ignored) {
                            }
                            result.success(number);
                            return;
                        case "getVersionName":
                            try {
                                String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                                if (versionName != null) {
                                    text = versionName;
                                }
                            } catch (Throwable ignored) {
                            }
                            result.success(text);
                            return;
                        case "getSignatureSha256":
                            try {
                                PackageManager packageManager = activity.getPackageManager();
                                String packageName2 = activity.getPackageName();
                                // The insertion-ordered set removes duplicates, so a certificate
                                // found by more than one lookup below appears once, in the order
                                // it was first seen.
                                AbstractCollection linkedHashSet = new LinkedHashSet();
                                if (Build.VERSION.SDK_INT >= 28) {
                                    // 134217728 requests the signing certificates
                                    SigningInfo signingInfo = packageManager.getPackageInfo(packageName2, 134217728).signingInfo;
                                    if (signingInfo != null) {
                                        // Hashes of the current APK signers are added first; a
                                        // null result from sha256Hex is skipped rather than
                                        // stored.
                                        Signature[] apkContentsSigners = signingInfo.getApkContentsSigners();
                                        if (apkContentsSigners != null) {
                                            for (Signature signature : apkContentsSigners) {
                                                byte[] toByteArray = signature.toByteArray();
                                                Intrinsics.checkNotNullExpressionValue(toByteArray, "toByteArray(...)");
                                                String signatureHash = MainActivity.sha256Hex(toByteArray);
                                                if (signatureHash != null) {
                                                    linkedHashSet.add(signatureHash);
                                                }
                                            }
                                        }
                                        try {
                                            // The signing history lookup has its own catch, so if
                                            // it throws, the signer hashes already collected are
                                            // kept and the history is simply skipped.
                                            signatureArr = signingInfo.getSigningCertificateHistory();
                                        } catch (Throwable ignored) {
                                        }
                                        if (signatureArr != null) {
                                            for (Signature signature2 : signatureArr) {
                                                byte[] toByteArray2 = signature2.toByteArray();
                                                Intrinsics.checkNotNullExpressionValue(toByteArray2, "toByteArray(...)");
                                                String signatureHash = MainActivity.sha256Hex(toByteArray2);
                                                if (signatureHash != null) {
                                                    linkedHashSet.add(signatureHash);
                                                }
                                            }
                                        }
                                    }
                                    // On API 28 and above the legacy signature read is a
                                    // supplement and has its own catch; on older releases it is
                                    // the only source, and a failure there falls through to the
                                    // outer catch, which returns "".
                                    try {
                                        // 64 requests the legacy signatures
                                        Signature[] legacySignatures = packageManager.getPackageInfo(packageName2, 64).signatures;
                                        if (legacySignatures != null) {
                                            for (Signature signature : legacySignatures) {
                                                byte[] toByteArray3 = signature.toByteArray();
                                                Intrinsics.checkNotNullExpressionValue(toByteArray3, "toByteArray(...)");
                                                String signatureHash = MainActivity.sha256Hex(toByteArray3);
                                                if (signatureHash != null) {
                                                    linkedHashSet.add(signatureHash);
                                                }
                                            }
                                        }
                                    } catch (Throwable ignored) {
                                    }
                                } else {
                                    Signature[] legacySignatures = packageManager.getPackageInfo(packageName2, 64).signatures;
                                    if (legacySignatures != null) {
                                        for (Signature signature3 : legacySignatures) {
                                            byte[] toByteArray4 = signature3.toByteArray();
                                            Intrinsics.checkNotNullExpressionValue(toByteArray4, "toByteArray(...)");
                                            String signatureHash = MainActivity.sha256Hex(toByteArray4);
                                            if (signatureHash != null) {
                                                linkedHashSet.add(signatureHash);
                                            }
                                        }
                                    }
                                }
                                // Joins the distinct hashes with '|', for example "aa11|bb22" when
                                // the signer and history certificates differ; an empty set gives
                                // "".
                                text = CollectionsKt.joinToString(linkedHashSet, "|", "", "", -1, "...", null);
                            } catch (Throwable ignored) {
                            }
                            result.success(text);
                            return;
                        case "getAdSdkIntegrity": {
                            // Required class names: the result reports ok true only when every one
                            // of them loads.
                            List<String> required = CollectionsKt.listOf("com.flutter.ads_plugin.flutter_ads_plugin.FlutterAdsPlugin", "com.flutter.ads_plugin.flutter_ads_plugin.view.BannerView", "com.flutter.ads_plugin.flutter_ads_plugin.view.FeedView", "com.flutter.ads_plugin.flutter_ads_plugin.splash.SplashAd", "com.flutter.ads_plugin.flutter_ads_plugin.interstitial.InterstitialAd", "com.flutter.ads_plugin.flutter_ads_plugin.reward.RewardAd", "com.cyronor.openads.SVAdsSdk", "com.cyronor.openads.SVAdsSdkBanner", "com.cyronor.openads.SVAdsSdkNativeAd", "com.cyronor.openads.SVAdsSdkSplash", "com.cyronor.openads.SVAdsSdkInterstitial", "com.cyronor.openads.SVAdsSdkReward", "com.cyronor.openads.req.SVBannerAdRequest", "com.cyronor.openads.req.SVNativeAdRequest", "com.cyronor.openads.req.SVSplashAdRequest", "com.cyronor.openads.req.SVInterstitialAdRequest", "com.cyronor.openads.req.SVRewardAdRequest");
                            // Optional class names are reported only by count and name and have no
                            // effect on ok.
                            List<String> optional = CollectionsKt.listOf("com.bytedance.sdk.openadsdk.TTAdSdk", "com.qq.e.comm.managers.GDTAdSdk", "com.kwad.sdk.api.KsAdSDK", "com.baidu.mobads.sdk.api.BDAdConfig", "com.beizi.fusion.BeiZis");
                            List present = new ArrayList();
                            List missing = new ArrayList();
                            List<String> optionalPresent = new ArrayList();
                            for (String name : required) {
                                try {
                                    // Passing false as the initialize flag loads each class
                                    // without running its static initializers, and a lookup of any
                                    // kind that fails counts the class as missing.
                                    Class.forName(name, false, activity.getClassLoader());
                                } catch (Throwable e) {
                                    missing.add(name);
                                    continue;
                                }
                                present.add(name);
                            }
                            for (String name2 : optional) {
                                try {
                                    Class.forName(name2, false, activity.getClassLoader());
                                } catch (Throwable e) {
                                    continue;
                                }
                                optionalPresent.add(name2);
                            }
                            // With all 17 required classes present the map has ok true,
                            // present_count 17 and missing_count 0; if two are absent it has ok
                            // false, present_count 15 and missing_count 2, and lists the two
                            // absent names under missing.
                            Map integrity = MapsKt.mapOf(new Pair("ok", Boolean.valueOf(missing.isEmpty())), new Pair("required_count", Integer.valueOf(required.size())), new Pair("present_count", Integer.valueOf(present.size())), new Pair("missing_count", Integer.valueOf(missing.size())), new Pair("missing", missing), new Pair("optional_present_count", Integer.valueOf(optionalPresent.size())), new Pair("optional_present", optionalPresent), new Pair("dex_count", Integer.valueOf(activity.getDexCount())));
                            result.success(integrity);
                            return;
                        }
                        case "getUpdateTime":
                            try {
                                time = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).lastUpdateTime;
                            } catch (Throwable ignored) {
                            }
                            result.success(time);
                            return;
                        case "getApplicationLabel":
                            try {
                                PackageManager labelManager = activity.getPackageManager();
                                ApplicationInfo applicationInfo = labelManager.getApplicationInfo(activity.getPackageName(), 0);
                                Intrinsics.checkNotNullExpressionValue(applicationInfo, "getApplicationInfo(...)");
                                CharSequence applicationLabel = labelManager.getApplicationLabel(applicationInfo);
                                text = (applicationLabel == null ? "" : applicationLabel).toString();
                            } catch (Throwable ignored) {
                            }
                            result.success(text);
                            return;
                        case "getDeviceSecurityFlags": {
                            // Each check has its own catch, so one probe that throws reports false
                            // for that key alone and the other keys are still filled in.
                            boolean rooted = false;
                            try {
                                rooted = MainActivity.isRooted(activity);
                            } catch (Throwable ignored) {
                            }
                            Pair[] pairs = new Pair[9];
                            Object rootedValue = Boolean.valueOf(rooted);
                            pairs[0] = new Pair("rooted", rootedValue);
                            boolean magisk = false;
                            try {
                                magisk = MainActivity.hasMagisk(activity);
                            } catch (Throwable ignored) {
                            }
                            Object magiskValue = Boolean.valueOf(magisk);
                            pairs[1] = new Pair("magisk", magiskValue);
                            boolean frida = false;
                            try {
                                frida = MainActivity.hasFrida(activity);
                            } catch (Throwable ignored) {
                            }
                            Object fridaValue = Boolean.valueOf(frida);
                            pairs[2] = new Pair("frida", fridaValue);
                            boolean xposed = false;
                            try {
                                String[] pkgs = new String[]{"de.robv.android.xposed.installer", "org.meowcat.edxposed.manager", "io.va.exposed", "com.topjohnwu.lsposed", "org.lsposed.manager"};
                                boolean found = false;
                                // Stops at the first listed package that is installed;
                                // NameNotFoundException just moves on to the next name.
                                for (String name3 : pkgs) {
                                    try {
                                        activity.getPackageManager().getPackageInfo(name3, 0);
                                        found = true;
                                        break;
                                    } catch (PackageManager.NameNotFoundException e) {
                                    }
                                }
                                // Without an installed manager, the framework class itself must be loadable
                                if (!found) {
                                    // Found by the single-argument Class.forName, which uses this
                                    // class's own loader; a ClassNotFoundException skips the
                                    // assignment below and leaves xposed false.
                                    Class.forName("de.robv.android.xposed.XposedBridge");
                                }
                                // Reached only when one of the packages was found or the class
                                // loaded.
                                xposed = true;
                            } catch (Throwable ignored) {
                            }
                            Object xposedValue = Boolean.valueOf(xposed);
                            pairs[3] = new Pair("xposed", xposedValue);
                            boolean debugger = false;
                            try {
                                // True both when a debugger is attached and when the process is
                                // waiting for one.
                                debugger = Debug.isDebuggerConnected() || Debug.waitingForDebugger();
                            } catch (Throwable ignored) {
                            }
                            Object debuggerValue = Boolean.valueOf(debugger);
                            pairs[4] = new Pair("debugger", debuggerValue);
                            boolean emulator = false;
                            try {
                                emulator = MainActivity.isEmulator(activity);
                            } catch (Throwable ignored) {
                            }
                            Object emulatorValue = Boolean.valueOf(emulator);
                            pairs[5] = new Pair("emulator", emulatorValue);
                            String model = Build.MODEL;
                            if (model == null) {
                                model = "";
                            }
                            pairs[6] = new Pair("device_model", model);
                            String brand = Build.BRAND;
                            if (brand == null) {
                                brand = text;
                            }
                            pairs[7] = new Pair("device_brand", brand);
                            pairs[8] = new Pair("android_sdk", Integer.valueOf(Build.VERSION.SDK_INT));
                            // All nine keys are always present, with booleans for the probes,
                            // strings for model and brand ("" when null), and the SDK level as an
                            // integer.
                            Map flags = MapsKt.mapOf(pairs);
                            result.success(flags);
                            return;
                        }
                        default:
                            break;
                    }
                }
                result.notImplemented();
                return;
            }
            case 3: {
                code = MainActivity.requestCode;
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(result, "result");
                String callMethod = call.method;
                if (Intrinsics.areEqual(callMethod, "installApk")) {
                    String apkPath = (String) call.argument("path");
                    // A null, empty or whitespace-only path is rejected before installApk runs,
                    // with the error code INVALID_PATH.
                    if (apkPath == null || StringsKt.isBlank(apkPath)) {
                        result.error("INVALID_PATH", "apk path is empty", null);
                        return;
                    }
                    try {
                        // Whatever installApk returns is passed back unchanged; any exception
                        // becomes an INSTALL_FAIL error that carries its message.
                        result.success(activity.installApk(apkPath));
                        return;
                    } catch (Throwable e) {
                        result.error("INSTALL_FAIL", e.getMessage(), null);
                        return;
                    }
                } else if (Intrinsics.areEqual(callMethod, "canInstallUnknown")) {
                    boolean canInstall;
                    // Below API 26 there is no per-app setting for installing unknown sources, so
                    // true is reported.
                    if (Build.VERSION.SDK_INT >= 26) {
                        canInstall = activity.getPackageManager().canRequestPackageInstalls();
                    } else {
                        canInstall = true;
                    }
                    result.success(canInstall);
                    return;
                } else {
                    result.notImplemented();
                    return;
                }
            }
            default: {
                code = MainActivity.requestCode;
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(result, "result");
                String analyticsMethod = call.method;
                if (analyticsMethod != null) {
                    switch (analyticsMethod) {
                        case "isAvailable":
                            // Reports UmengBridge.isAvailable() as is; the calls below check the
                            // same value themselves and reply true without doing anything when it
                            // is false.
                            result.success(UmengBridge.isAvailable());
                            return;
                        case "onEvent": {
                            String eventIdArg = (String) call.argument("eventId");
                            String eventIdStr = eventIdArg != null ? eventIdArg : text;
                            Map<?, ?> params = (Map) call.argument("params");
                            if (params != null) {
                                ArrayList entries = new ArrayList();
                                // Entries whose value is null are dropped; keys are cast to
                                // String, so a params map of {"a": 1, "b": null} is forwarded as
                                // {"a": 1}.
                                for (Map.Entry<?, ?> entry2 : params.entrySet()) {
                                    Pair pair;
                                    String key = (String) entry2.getKey();
                                    Object value2 = entry2.getValue();
                                    if (value2 != null) {
                                        pair = new Pair(key, value2);
                                    } else {
                                        pair = null;
                                    }
                                    if (pair != null) {
                                        entries.add(pair);
                                    }
                                }
                                map = MapsKt.toMap(entries);
                            }
                            Context applicationContext = activity.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                            // When analytics are unavailable or the event id is blank, the call
                            // still replies true so that Dart callers do not fail; nothing is
                            // recorded.
                            if (!UmengBridge.isAvailable() || StringsKt.isBlank(eventIdStr)) {
                                result.success(Boolean.TRUE);
                                return;
                            }
                            // A map that is absent or emptied by dropping null values uses the
                            // two-argument onEvent; otherwise the map goes through onEventObject.
                            if (map == null || map.isEmpty()) {
                                UmengBridge.invokeAgent("onEvent", new Class[]{Context.class, String.class}, new Object[]{applicationContext, eventIdStr});
                                result.success(Boolean.TRUE);
                                return;
                            } else {
                                UmengBridge.invokeAgent("onEventObject", new Class[]{Context.class, String.class, Map.class}, new Object[]{applicationContext, eventIdStr, map});
                                result.success(Boolean.TRUE);
                                return;
                            }
                        }
                        case "submitPolicyGrantResult": {
                            Boolean granted = (Boolean) call.argument("granted");
                            if (granted != null) {
                                enabled = granted.booleanValue();
                            }
                            Context applicationContext2 = activity.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                            // The grant result is passed by reflection to the static
                            // submitPolicyGrantResult(Context, boolean); a failure is only logged
                            // as a warning, and processing continues.
                            if (UmengBridge.isAvailable()) {
                                try {
                                    UMLog uMLog = UMConfigure.umDebugLog;
                                    Class cls = UMConfigure.class;
                                    Class[] parameterTypes = new Class[]{Context.class, Boolean.TYPE};
                                    cls.getMethod("submitPolicyGrantResult", parameterTypes).invoke(null, new Object[]{applicationContext2.getApplicationContext(), Boolean.valueOf(enabled)});
                                } catch (Throwable e) {
                                    Log.w("UmengBridge", "submitPolicyGrantResult failed: " + e.getMessage());
                                }
                            }
                            // Initialization runs only after a grant of true and comes after the
                            // grant has been submitted; it does not depend on the availability
                            // check above.
                            if (enabled) {
                                Context applicationContext3 = activity.getApplicationContext();
                                Intrinsics.checkNotNullExpressionValue(applicationContext3, "getApplicationContext(...)");
                                UmengBridge.initializer.initialize(applicationContext3);
                            }
                            result.success(Boolean.TRUE);
                            return;
                        }
                        case "onProfileSignOff":
                            // The sign-off call takes no arguments and is sent only when analytics
                            // are available; the reply is true in every case.
                            if (UmengBridge.isAvailable()) {
                                UmengBridge.invokeAgent("onProfileSignOff", new Class[0], new Object[0]);
                            }
                            result.success(Boolean.TRUE);
                            return;
                        case "onProfileSignIn": {
                            String uidArg = (String) call.argument("uid");
                            String uid = uidArg != null ? uidArg : text;
                            String provider = (String) call.argument("provider");
                            // A blank or missing uid skips the sign-in entirely, and the reply is
                            // still true.
                            if (UmengBridge.isAvailable() && !StringsKt.isBlank(uid)) {
                                if (provider == null || StringsKt.isBlank(provider)) {
                                    UmengBridge.invokeAgent("onProfileSignIn", new Class[]{String.class}, new Object[]{uid});
                                } else {
                                    // When a provider is given, it is passed first and the uid
                                    // second; without one, the single-argument overload receives
                                    // only the uid.
                                    UmengBridge.invokeAgent("onProfileSignIn", new Class[]{String.class, String.class}, new Object[]{provider, uid});
                                }
                            }
                            result.success(Boolean.TRUE);
                            return;
                        }
                        default:
                            break;
                    }
                }
                // Reached for an unknown method name and also when call.method is null.
                result.notImplemented();
                return;
            }
        }
    }

}
