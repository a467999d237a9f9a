/*
 * Orders strings by String.compareTo, case-sensitive by UTF-16 unit. A non-String argument throws
 * ClassCastException.
 */
package com.pelnora.mobile110.api;

import java.util.Comparator;

final class StringComparator implements Comparator {

    public int compareStrings(String x, String y) {
        return x.compareTo(y);
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareStrings((String) o1, (String) o2);
    }
}
