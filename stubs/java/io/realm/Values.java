/*
 * In-memory stand-in of the Realm API (io.realm), not Realm's code. Values is the stand-in's own
 * helper (not a Realm class): equality and ordering of stored field values for queries and sorts.
 */
package io.realm;

import java.util.Date;
import java.util.Locale;

final class Values {

    private Values() {
    }

    /** Numbers compare by value whatever their boxed type, dates by time, the rest by equals. */
    static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        if (a instanceof byte[] && b instanceof byte[]) {
            return java.util.Arrays.equals((byte[]) a, (byte[]) b);
        }
        return a.equals(b);
    }

    static boolean sameText(Object a, String b, Case casing) {
        if (casing == Case.INSENSITIVE && a instanceof String && b != null) {
            return ((String) a).equalsIgnoreCase(b);
        }
        return same(a, b);
    }

    static String fold(String s, Case casing) {
        return casing == Case.INSENSITIVE ? s.toLowerCase(Locale.ROOT) : s;
    }

    /** Nulls sort first; numbers by value; dates by time; booleans false before true. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            if (isIntegral(a) && isIntegral(b)) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Date && b instanceof Date) {
            return Long.compare(((Date) a).getTime(), ((Date) b).getTime());
        }
        if (a instanceof Comparable && a.getClass().isInstance(b)) {
            return ((Comparable) a).compareTo(b);
        }
        return a.toString().compareTo(b.toString());
    }

    private static boolean isIntegral(Object n) {
        return n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte;
    }
}
