package com.cyronor.libs.I7;

/** String helpers. */
public final class k {
    private k() {
    }

    /** Whether the text is empty or only white space. */
    public static boolean g(CharSequence text) {
        for (int index = 0; index < text.length(); index++) {
            if (!Character.isWhitespace(text.charAt(index))) {
                return false;
            }
        }
        return true;
    }
}
