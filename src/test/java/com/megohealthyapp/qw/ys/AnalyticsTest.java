package com.megohealthyapp.qw.ys;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Calls the analytics channel; every call answers true, whatever reached the SDK. */
    private void call(String method, Object... arguments) {
        assertEquals("true", Reply.call(activity, 4, method, arguments));
    }

    /** What reached the SDK stand-in, which logs each call, and clears it. */
    private static List<String> reached() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("MobclickAgent") || item.tag.equals("UMConfigure")) {
                messages.add(item.msg);
            }
        }
        ShadowLog.clear();
        return messages;
    }

    @Test
    public void eventsAndProfilesReachTheAgent() {
        call("isAvailable");
        Map<String, Object> params = new HashMap<>();
        params.put("page", "home");
        params.put("empty", null);
        call("onEvent", "eventId", "open", "params", params);
        call("onEvent", "eventId", "open", "params", new HashMap<>());
        call("onEvent", "eventId", "close");
        call("onEvent", "eventId", " ", "params", params);
        assertEquals(List.of("onEventObject open {page=home}", "onEvent open", "onEvent close"), reached());

        call("onProfileSignIn", "uid", "u1", "provider", "phone");
        call("onProfileSignIn", "uid", "u3");
        call("onProfileSignIn", "uid", "", "provider", "phone");
        call("onProfileSignOff");
        assertEquals(List.of("onProfileSignIn phone u1", "onProfileSignIn u3", "onProfileSignOff"), reached());
    }

    @Test
    public void thePolicyGrantIsSubmittedAndOnlyAGrantInitializes() {
        call("submitPolicyGrantResult", "granted", false);
        assertEquals(List.of("submitPolicyGrantResult false"), reached());
        call("submitPolicyGrantResult", "granted", true);
        call("submitPolicyGrantResult");
        String init = "init REPLACE_WITH_UMENG_APPKEY REPLACE_WITH_CHANNEL 1";
        assertEquals(List.of("submitPolicyGrantResult true", init, "submitPolicyGrantResult true", init), reached());
    }
}
