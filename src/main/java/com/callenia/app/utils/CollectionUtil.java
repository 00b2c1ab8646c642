/*
 * Null-safe checks that a Collection or a Map has at least one entry; a Map needs its own overload
 * because it is not a Collection.
 */
package com.callenia.app.utils;

import java.util.Collection;
import java.util.Map;

public class CollectionUtil {

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return map != null && !map.isEmpty();
    }
}
