package com.cyronor.libs.o7;

import java.util.StringJoiner;
import java.util.function.Function;

/** Iterable helpers. */
public final class k {
    private k() {
    }

    /**
     * Joins the items, each through the transform, with the separator, between the prefix and
     * the postfix. The bits of defaults name the arguments that the caller left out: 1 the
     * separator (", " then), 2 the prefix and 4 the postfix (empty then), 32 the transform.
     */
    public static String l(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                           Function<Object, CharSequence> transform, int defaults) {
        StringJoiner joiner = new StringJoiner((defaults & 1) != 0 ? ", " : separator,
                (defaults & 2) != 0 ? "" : prefix, (defaults & 4) != 0 ? "" : postfix);
        for (Object item : items) {
            joiner.add((defaults & 32) != 0 ? String.valueOf(item) : transform.apply(item));
        }
        return joiner.toString();
    }
}
