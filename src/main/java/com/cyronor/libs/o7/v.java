package com.cyronor.libs.o7;

import com.cyronor.libs.n7.c;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** Map helpers: ordered maps made of pairs, a later pair replacing an earlier one's value. */
public final class v {
    private v() {
    }

    public static Map<Object, Object> c(c... pairs) {
        return e(Arrays.asList(pairs));
    }

    public static Map<Object, Object> e(Iterable<c> pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (c pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
