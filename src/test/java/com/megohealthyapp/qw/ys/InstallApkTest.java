package com.megohealthyapp.qw.ys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.net.Uri;
import android.provider.Settings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class InstallApkTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
            new Intent(Intent.ACTION_VIEW, Uri.parse("megohealthy://open"))).setup();
    private final MainActivity activity = controller.get();

    @Test
    public void anApkIsCommittedToAnInstallSessionAndItsConfirmationStarted() throws Exception {
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        File apk = folder.newFile("update.apk");
        assertEquals("true", Reply.call(activity, 3, "canInstallUnknown"));
        assertEquals("true", Reply.call(activity, 3, "installApk", "path", apk.getPath()));
        assertEquals(1, activity.getPackageManager().getPackageInstaller().getAllSessions().size());

        Intent confirm = new Intent("android.content.pm.action.CONFIRM_INSTALL");
        controller.newIntent(new Intent(activity, MainActivity.class)
                .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION)
                .putExtra(Intent.EXTRA_INTENT, confirm));
        assertEquals(confirm.getAction(), shadowOf(activity).getNextStartedActivity().getAction());
        controller.newIntent(new Intent(activity, MainActivity.class)
                .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS));
        assertEquals("megohealthy://open", activity.latestLink);
    }

    @Test
    public void aBadPathOrNoRightToInstallIsAnswered() throws Exception {
        assertEquals("error INVALID_PATH: apk path is empty", Reply.call(activity, 3, "installApk", "path", " "));
        assertEquals("error INSTALL_FAIL: no APK at /missing.apk", Reply.call(activity, 3, "installApk", "path", "/missing.apk"));

        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(false);
        assertEquals("false", Reply.call(activity, 3, "canInstallUnknown"));
        assertEquals("false", Reply.call(activity, 3, "installApk", "path", folder.newFile("update.apk").getPath()));
        Intent setting = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, setting.getAction());
        assertEquals("package:com.megohealthyapp.qw.ys", setting.getDataString());
        assertEquals(0, activity.getPackageManager().getPackageInstaller().getAllSessions().size());
    }
}
