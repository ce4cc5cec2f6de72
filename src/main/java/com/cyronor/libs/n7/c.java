package com.cyronor.libs.n7;

/** A pair of two values. */
public final class c {
    public final Object first;
    public final Object second;

    public c(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
