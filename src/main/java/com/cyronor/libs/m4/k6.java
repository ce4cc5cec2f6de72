package com.cyronor.libs.m4;

import java.io.Closeable;

/** Resource helpers. */
public final class k6 {
    private k6() {
    }

    /** Closes the resource after the failure, keeping a failure of the close as suppressed. */
    public static void a(Closeable resource, Throwable failure) {
        try {
            resource.close();
        } catch (Throwable closeFailure) {
            failure.addSuppressed(closeFailure);
        }
    }
}
