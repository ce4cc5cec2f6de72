package com.cyronor.libs.J7;

import java.util.function.Function;

/** The transform that writes one byte as two lowercase hex digits. */
public final class q implements Function<Byte, CharSequence> {
    /** @param variant which transform of the set; the hex one is the only one that is used */
    public q(int variant) {
    }

    @Override
    public CharSequence apply(Byte value) {
        return String.format("%02x", value);
    }
}
