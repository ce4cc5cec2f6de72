package com.cyronor.libs.o7;

import java.util.StringJoiner;
import java.util.function.Function;

/** Array helpers. */
public final class j {
    private j() {
    }

    /**
     * Joins the bytes, each through the transform, with the separator. The bits of defaults name
     * the arguments that the caller left out: 1 the separator (", " then), 32 the transform.
     */
    public static String i(byte[] items, CharSequence separator, Function<Byte, CharSequence> transform, int defaults) {
        StringJoiner joiner = new StringJoiner((defaults & 1) != 0 ? ", " : separator);
        for (byte item : items) {
            joiner.add((defaults & 32) != 0 ? String.valueOf(item) : transform.apply(item));
        }
        return joiner.toString();
    }
}
