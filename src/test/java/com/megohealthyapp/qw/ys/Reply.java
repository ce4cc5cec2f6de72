package com.megohealthyapp.qw.ys;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/** The Dart side's part: sends a call to one of the activity's channels and keeps the reply. */
final class Reply implements MethodChannel.Result {
    private String reply;

    /** Calls the method on the channel of that kind, with arguments given as key, value, key, value. */
    static String call(MainActivity activity, int kind, String method, Object... keysAndValues) {
        Map<String, Object> arguments = new HashMap<>();
        for (int index = 0; index < keysAndValues.length; index += 2) {
            arguments.put((String) keysAndValues[index], keysAndValues[index + 1]);
        }
        Reply result = new Reply();
        activity.getFlutterEngine().getDartExecutor().getBinaryMessenger()
                .send(MainActivity.CHANNELS[kind], new MethodCall(method, arguments), result);
        return result.reply;
    }

    @Override
    public void success(Object result) {
        reply = String.valueOf(result);
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        reply = "error " + errorCode + ": " + errorMessage;
    }

    @Override
    public void notImplemented() {
        reply = "notImplemented";
    }
}
