package com.cyronor.libs.o7;

import java.util.Arrays;
import java.util.List;

/** List helpers. */
public final class l {
    private l() {
    }

    /** A list of the given items, in order. */
    @SafeVarargs
    public static <T> List<T> e(T... items) {
        return Arrays.asList(items);
    }
}
