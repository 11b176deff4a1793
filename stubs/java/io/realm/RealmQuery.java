/*
 * In-memory stand-in of the Realm API (io.realm), not Realm's code: a query over the stored objects
 * of one class. Field names (and dotted paths through links and lists) are read by reflection;
 * conditions are joined by AND unless or() stands between them; groups nest with beginGroup/endGroup.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

public class RealmQuery<E> {

    interface Condition {
        boolean test(Object object);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final Supplier<List<Object>> source;
    private final Deque<Group> groups = new ArrayDeque<>();
    private boolean negateNext;
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();
    private final List<String> distinctFields = new ArrayList<>();
    private long limit = -1;

    RealmQuery(Realm realm, Class<E> clazz, Supplier<List<Object>> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
        groups.push(new Group());
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    public Realm getRealm() {
        return realm;
    }

    // ---- conditions ----------------------------------------------------------------------------

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return match(fieldName, v -> Values.sameText(v, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, Byte value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, byte[] value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Short value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return equal(fieldName, value);
    }

    /** Short name used by the app's code for equalTo(String, Long). */
    public RealmQuery<E> k(String fieldName, Long value) {
        return equalTo(fieldName, value);
    }

    /** Short name used by the app's code for equalTo(String, Boolean). */
    public RealmQuery<E> i(String fieldName, Boolean value) {
        return equalTo(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return notEqualTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value, Case casing) {
        return not().equalTo(fieldName, value, casing);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return not().equal(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return not().equal(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return not().equal(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Double value) {
        return not().equal(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Date value) {
        return not().equal(fieldName, value);
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return in(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, String[] values, Case casing) {
        checkValues(values);
        return match(fieldName, v -> {
            for (String candidate : values) {
                if (Values.sameText(v, candidate, casing)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> in(String fieldName, Byte[] values) {
        return oneOf(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Short[] values) {
        return oneOf(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return oneOf(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return oneOf(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Double[] values) {
        return oneOf(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Float[] values) {
        return oneOf(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Boolean[] values) {
        return oneOf(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Date[] values) {
        return oneOf(fieldName, values);
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return compared(fieldName, value, 1, false);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return compared(fieldName, value, 1, false);
    }

    public RealmQuery<E> greaterThan(String fieldName, double value) {
        return compared(fieldName, value, 1, false);
    }

    public RealmQuery<E> greaterThan(String fieldName, float value) {
        return compared(fieldName, value, 1, false);
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return compared(fieldName, value, 1, false);
    }

    /** Short name used by the app's code for greaterThan(String, int). */
    public RealmQuery<E> r(String fieldName, int value) {
        return greaterThan(fieldName, value);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        return compared(fieldName, value, 1, true);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return compared(fieldName, value, 1, true);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, double value) {
        return compared(fieldName, value, 1, true);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return compared(fieldName, value, 1, true);
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return compared(fieldName, value, -1, false);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return compared(fieldName, value, -1, false);
    }

    public RealmQuery<E> lessThan(String fieldName, double value) {
        return compared(fieldName, value, -1, false);
    }

    public RealmQuery<E> lessThan(String fieldName, float value) {
        return compared(fieldName, value, -1, false);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return compared(fieldName, value, -1, false);
    }

    /** Short name used by the app's code for lessThan(String, long). */
    public RealmQuery<E> w(String fieldName, long value) {
        return lessThan(fieldName, value);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, int value) {
        return compared(fieldName, value, -1, true);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return compared(fieldName, value, -1, true);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, double value) {
        return compared(fieldName, value, -1, true);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return compared(fieldName, value, -1, true);
    }

    public RealmQuery<E> between(String fieldName, int from, int to) {
        return range(fieldName, from, to);
    }

    public RealmQuery<E> between(String fieldName, long from, long to) {
        return range(fieldName, from, to);
    }

    public RealmQuery<E> between(String fieldName, double from, double to) {
        return range(fieldName, from, to);
    }

    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        return range(fieldName, from, to);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return match(fieldName, v -> v instanceof String && value != null
                && Values.fold((String) v, casing).contains(Values.fold(value, casing)));
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return beginsWith(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) {
        return match(fieldName, v -> v instanceof String && value != null
                && Values.fold((String) v, casing).startsWith(Values.fold(value, casing)));
    }

    public RealmQuery<E> endsWith(String fieldName, String value) {
        return endsWith(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> endsWith(String fieldName, String value, Case casing) {
        return match(fieldName, v -> v instanceof String && value != null
                && Values.fold((String) v, casing).endsWith(Values.fold(value, casing)));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return match(fieldName, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return not().isNull(fieldName);
    }

    /**
     * A zero-length byte array does not count as empty here, because only null, an empty string
     * and an empty collection pass. Realm counts a zero-length byte array as empty.
     */
    public RealmQuery<E> isEmpty(String fieldName) {
        checkPath(fieldName);
        return add(object -> {
            Object value = readPath(object, fieldName.split("\\."), 0);
            return value == null || "".equals(value) || value instanceof Collection && ((Collection<?>) value).isEmpty();
        });
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        return not().isEmpty(fieldName);
    }

    // ---- logic ---------------------------------------------------------------------------------

    /** Conditions are joined by AND already; this only reads well. */
    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        Group group = groups.peek();
        if (group.terms.get(group.terms.size() - 1).isEmpty()) {
            throw new UnsupportedOperationException("Missing left-hand side of OR");
        }
        group.terms.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> not() {
        negateNext = !negateNext;
        return this;
    }

    public RealmQuery<E> beginGroup() {
        Group group = new Group();
        group.negated = negateNext;
        negateNext = false;
        groups.push(group);
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("endGroup() without a matching beginGroup()");
        }
        Group group = groups.pop();
        groups.peek().add(group);
        return this;
    }

    // ---- ordering ------------------------------------------------------------------------------

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        checkPath(fieldName);
        sortFields.add(fieldName);
        sortOrders.add(sortOrder);
        return this;
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(fieldName1, sortOrder1).sort(fieldName2, sortOrder2);
    }

    /**
     * There is no length check here. Fewer orders than names throws
     * ArrayIndexOutOfBoundsException, and extra orders are ignored. Realm throws
     * IllegalArgumentException when the two array lengths differ.
     */
    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        for (int i = 0; i < fieldNames.length; i++) {
            sort(fieldNames[i], sortOrders[i]);
        }
        return this;
    }

    /**
     * Only the first name is checked in this stub. A wrong name among remainingFieldNames throws
     * only when the query runs and reads it from a matching object, while Realm checks every name
     * at once.
     */
    public RealmQuery<E> distinct(String fieldName, String... remainingFieldNames) {
        checkPath(fieldName);
        distinctFields.add(fieldName);
        distinctFields.addAll(Arrays.asList(remainingFieldNames));
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        }
        this.limit = limit;
        return this;
    }

    // ---- running -------------------------------------------------------------------------------

    public RealmResults<E> findAll() {
        realm.checkOpen();
        if (groups.size() > 1) {
            throw new UnsupportedOperationException("Missing endGroup()");
        }
        Group root = groups.peek().copy();
        List<String> fields = new ArrayList<>(sortFields);
        List<Sort> orders = new ArrayList<>(sortOrders);
        List<String> distinct = new ArrayList<>(distinctFields);
        long max = limit;
        return new RealmResults<>(realm, clazz, () -> run(root, fields, orders, distinct, max));
    }

    /** Short name used by the app's code for findAll(). */
    public RealmResults<E> n() {
        return findAll();
    }

    /** Runs at once here; the results are loaded on return. */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        List<E> all = findAll().snapshot();
        return all.isEmpty() ? null : all.get(0);
    }

    /** Short name used by the app's code for findFirst(). */
    public E p() {
        return findFirst();
    }

    public long count() {
        return findAll().size();
    }

    @SuppressWarnings("unchecked")
    private List<E> run(Group root, List<String> fields, List<Sort> orders, List<String> distinct, long max) {
        List<E> out = new ArrayList<>();
        for (Object object : source.get()) {
            if (root.test(object)) {
                out.add((E) object);
            }
        }
        if (!fields.isEmpty()) {
            out.sort((a, b) -> {
                for (int i = 0; i < fields.size(); i++) {
                    String[] path = fields.get(i).split("\\.");
                    int c = Values.compare(readPath(a, path, 0), readPath(b, path, 0));
                    if (c != 0) {
                        return orders.get(i) == Sort.DESCENDING ? -c : c;
                    }
                }
                return 0;
            });
        }
        if (!distinct.isEmpty()) {
            Set<List<Object>> seen = new LinkedHashSet<>();
            List<E> unique = new ArrayList<>();
            for (E object : out) {
                List<Object> key = new ArrayList<>();
                for (String field : distinct) {
                    Object value = readPath(object, field.split("\\."), 0);
                    key.add(value instanceof Number ? (Object) ((Number) value).doubleValue() : value);
                }
                if (seen.add(key)) {
                    unique.add(object);
                }
            }
            out = unique;
        }
        if (max > 0 && out.size() > max) {
            out = new ArrayList<>(out.subList(0, (int) max));
        }
        return out;
    }

    // ---- building blocks -----------------------------------------------------------------------

    private RealmQuery<E> equal(String fieldName, Object value) {
        return match(fieldName, v -> Values.same(v, value));
    }

    private RealmQuery<E> oneOf(String fieldName, Object[] values) {
        checkValues(values);
        return match(fieldName, v -> {
            for (Object candidate : values) {
                if (Values.same(v, candidate)) {
                    return true;
                }
            }
            return false;
        });
    }

    private RealmQuery<E> compared(String fieldName, Object value, int sign, boolean orEqual) {
        return match(fieldName, v -> {
            if (v == null) {
                return false;
            }
            int c = Values.compare(v, value);
            return c == 0 ? orEqual : Integer.signum(c) == sign;
        });
    }

    private RealmQuery<E> range(String fieldName, Object from, Object to) {
        return match(fieldName, v -> v != null && Values.compare(v, from) >= 0 && Values.compare(v, to) <= 0);
    }

    private static void checkValues(Object[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
    }

    interface ValueTest {
        boolean test(Object value);
    }

    /** A condition that holds when the field (any element, through lists) passes the test. */
    private RealmQuery<E> match(String fieldName, ValueTest test) {
        checkPath(fieldName);
        String[] path = fieldName.split("\\.");
        return add(object -> {
            List<Object> leaves = new ArrayList<>();
            collect(object, path, 0, leaves);
            for (Object leaf : leaves) {
                if (test.test(leaf)) {
                    return true;
                }
            }
            return false;
        });
    }

    private RealmQuery<E> add(Condition condition) {
        if (negateNext) {
            negateNext = false;
            groups.peek().add(object -> !condition.test(object));
        } else {
            groups.peek().add(condition);
        }
        return this;
    }

    /** Fails like Realm does when a field named in a query does not exist. */
    private void checkPath(String fieldName) {
        Class<?> type = clazz;
        for (String part : fieldName.split("\\.")) {
            if (type == null) {
                return;
            }
            Field field = RealmStore.meta(type).byName.get(part);
            if (field == null) {
                throw new IllegalArgumentException("Invalid query: field '" + part + "' not found in class '" + type.getSimpleName() + "'.");
            }
            type = RealmStore.isValueType(field.getType()) || Collection.class.isAssignableFrom(field.getType())
                    ? null : field.getType();
        }
    }

    private static void collect(Object object, String[] path, int index, List<Object> out) {
        if (object == null) {
            out.add(null);
            return;
        }
        Field field = RealmStore.meta(object.getClass()).byName.get(path[index]);
        if (field == null) {
            throw new IllegalArgumentException("Invalid query: field '" + path[index] + "' not found in class '"
                    + object.getClass().getSimpleName() + "'.");
        }
        Object value = RealmStore.read(field, object);
        if (value instanceof Collection) {
            for (Object element : (Collection<?>) value) {
                if (index + 1 < path.length) {
                    collect(element, path, index + 1, out);
                } else {
                    out.add(element);
                }
            }
        } else if (index + 1 < path.length) {
            collect(value, path, index + 1, out);
        } else {
            out.add(value);
        }
    }

    /**
     * Through a list only the first element's value is used, so sort() here accepts a path through
     * a list and orders by that first element. Realm rejects sorting by a field reached through a
     * list.
     */
    static Object readPath(Object object, String[] path, int index) {
        List<Object> values = new ArrayList<>();
        collect(object, path, index, values);
        return values.isEmpty() ? null : values.get(0);
    }

    /** Conditions as OR-separated terms, each term a list of AND-joined conditions. */
    private static final class Group implements Condition {
        final List<List<Condition>> terms = new ArrayList<>();
        boolean negated;

        Group() {
            terms.add(new ArrayList<>());
        }

        void add(Condition condition) {
            terms.get(terms.size() - 1).add(condition);
        }

        Group copy() {
            Group group = new Group();
            group.terms.clear();
            for (List<Condition> term : terms) {
                group.terms.add(new ArrayList<>(term));
            }
            group.negated = negated;
            return group;
        }

        @Override
        public boolean test(Object object) {
            boolean result = false;
            for (List<Condition> term : terms) {
                boolean all = true;
                for (Condition condition : term) {
                    if (!condition.test(object)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    result = true;
                    break;
                }
            }
            return negated != result;
        }
    }
}
