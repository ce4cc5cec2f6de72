package com.megohealthyapp.qw.ys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    private static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    @Test
    public void eachChannelAnswersItsOwnMethodsAndNoOthers() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] methods = {"isTV", "getLatestLink", "getPackageName", "canInstallUnknown", "isAvailable"};
        for (int kind = 0; kind < methods.length; kind++) {
            for (int other = 0; other < methods.length; other++) {
                String reply = Reply.call(activity, kind, methods[other]);
                assertEquals(methods[other] + " on " + kind, kind == other, !"notImplemented".equals(reply));
            }
        }
    }

    @Test
    public void isTvFollowsTheUiModeOrTheLeanbackFeature() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("false", Reply.call(activity, 0, "isTV"));
        shadowOf(activity.getPackageManager()).setSystemFeature("android.software.leanback", true);
        assertEquals("true", Reply.call(activity, 0, "isTV"));

        shadowOf(activity.getPackageManager()).setSystemFeature("android.software.leanback", false);
        UiModeManager uiModeManager = (UiModeManager) RuntimeEnvironment.getApplication().getSystemService(Context.UI_MODE_SERVICE);
        shadowOf(uiModeManager).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        assertEquals("true", Reply.call(activity, 0, "isTV"));
    }

    @Test
    public void theLatestLinkIsHandedOnceAndANewIntentReplacesIt() {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, link("megohealthy://open?page=a")).setup();
        MainActivity activity = controller.get();
        assertEquals("megohealthy://open?page=a", Reply.call(activity, 1, "getLatestLink"));
        assertEquals("", Reply.call(activity, 1, "getLatestLink"));

        controller.newIntent(link("megohealthy://open?page=b"));
        controller.newIntent(link("megohealthy://open?page=c"));
        assertEquals("megohealthy://open?page=c", Reply.call(activity, 1, "getLatestLink"));
    }
}
