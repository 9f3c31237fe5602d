// Stand-in for Realm: an in-memory replacement, because Realm's native library can't load on the JVM.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Conditions on field values, read from the model fields by reflection. A path "a.b" follows the
 * link a (any element when a is a list). As in Realm, consecutive conditions are joined by AND,
 * or() starts an alternative (AND binds tighter), not() negates the next condition or group, and
 * sort/distinct apply in the order they are called (in a run of sorts the first one leads).
 */
public class RealmQuery<E> {

    /** One level of beginGroup/endGroup: alternatives joined by OR, each a list joined by AND. */
    private static final class Group {
        final List<List<Predicate<Object>>> alternatives = new ArrayList<>();
        boolean orNext;
        boolean negated;

        boolean test(Object row) {
            if (alternatives.isEmpty()) {
                return true;
            }
            for (List<Predicate<Object>> all : alternatives) {
                boolean match = true;
                for (Predicate<Object> condition : all) {
                    if (!condition.test(row)) {
                        match = false;
                        break;
                    }
                }
                if (match) {
                    return true;
                }
            }
            return false;
        }
    }

    private final Realm realm;
    private final Class<?> clazz;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<Object> ordering = new ArrayList<>();
    private boolean negateNext;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.push(new Group());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return any(fieldName, v -> same(v, value, casing == Case.INSENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return any(fieldName, v -> same(v, value, false));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return any(fieldName, v -> same(v, value, false));
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return any(fieldName, v -> same(v, value, false));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return any(fieldName, v -> same(v, value, false));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return any(fieldName, v -> same(v, value, false));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return any(fieldName, v -> !same(v, value, false));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return any(fieldName, v -> !same(v, value, false));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return any(fieldName, v -> !same(v, value, false));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Double value) {
        return any(fieldName, v -> !same(v, value, false));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return any(fieldName, v -> !same(v, value, false));
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return any(fieldName, v -> above(order(v, value), 0));
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return any(fieldName, v -> above(order(v, value), 0));
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return any(fieldName, v -> above(0, order(v, value)));
    }

    /** Both ends are included. */
    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        return any(fieldName, v -> {
            Integer low = order(v, from);
            Integer high = order(v, to);
            return low != null && high != null && low >= 0 && high <= 0;
        });
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        boolean ignoreCase = casing == Case.INSENSITIVE;
        String part = ignoreCase && value != null ? value.toLowerCase(Locale.ROOT) : value;
        return any(fieldName, v -> v instanceof String && part != null
                && (ignoreCase ? ((String) v).toLowerCase(Locale.ROOT) : (String) v).contains(part));
    }

    /**
     * An empty array matches no row in this stub, and a null one fails only when the query runs,
     * whereas Realm throws IllegalArgumentException as soon as in() gets a null or empty array.
     */
    public RealmQuery<E> in(String fieldName, String[] values) {
        return any(fieldName, v -> {
            for (String value : values) {
                if (same(v, value, false)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return any(fieldName, v -> v != null);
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
            throw new UnsupportedOperationException("endGroup() without a beginGroup()");
        }
        Group group = groups.pop();
        Predicate<Object> condition = group::test;
        return add(group.negated ? condition.negate() : condition);
    }

    public RealmQuery<E> or() {
        groups.peek().orNext = true;
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /** Nulls come first in ascending order, as in Realm. */
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<Object> comparator = (a, b) -> {
            Object x = first(a, fieldName);
            Object y = first(b, fieldName);
            Integer result = order(x, y);
            return x == null || y == null ? (x == null ? (y == null ? 0 : -1) : 1) : result == null ? 0 : result;
        };
        ordering.add(sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator);
        return this;
    }

    /** Keeps the first row of each value of the field. */
    public RealmQuery<E> distinct(String fieldName) {
        ordering.add(fieldName);
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> rows = new ArrayList<>();
        // Only the outermost group is tested, so conditions added after a beginGroup() that was
        // never closed silently drop out of the query in this stub, while Realm rejects such an
        // unbalanced query with an exception.
        Group root = groups.getLast();
        for (E row : (List<E>) realm.store.rows(clazz)) {
            if (root.test(row)) {
                rows.add(row);
            }
        }
        Comparator<Object> sort = null;
        for (Object step : ordering) {
            if (step instanceof Comparator) {
                Comparator<Object> next = (Comparator<Object>) step;
                sort = sort == null ? next : sort.thenComparing(next);
                continue;
            }
            sortRows(rows, sort);
            sort = null;
            Set<Object> seen = new HashSet<>();
            rows.removeIf(row -> !seen.add(first(row, (String) step)));
        }
        sortRows(rows, sort);
        return new RealmResults<>(rows);
    }

    /** Runs at once: the results are loaded when it returns. */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        RealmResults<E> rows = findAll();
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static <E> void sortRows(List<E> rows, Comparator<Object> sort) {
        if (sort != null) {
            Collections.sort(rows, sort);
        }
    }

    /** Adds a condition met when any value the path reaches passes the test. */
    private RealmQuery<E> any(String fieldName, Predicate<Object> test) {
        return add(row -> {
            for (Object value : Realm.path(row, fieldName)) {
                if (test.test(value)) {
                    return true;
                }
            }
            return false;
        });
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        Group group = groups.peek();
        if (negateNext) {
            condition = condition.negate();
            negateNext = false;
        }
        if (group.orNext || group.alternatives.isEmpty()) {
            group.alternatives.add(new ArrayList<>());
            group.orNext = false;
        }
        group.alternatives.get(group.alternatives.size() - 1).add(condition);
        return this;
    }

    /** Numbers compare by value whatever their boxed type. */
    private static boolean same(Object value, Object wanted, boolean ignoreCase) {
        if (value == null || wanted == null) {
            return value == wanted;
        }
        if (value instanceof Number && wanted instanceof Number) {
            return Integer.valueOf(0).equals(order(value, wanted));
        }
        if (ignoreCase && value instanceof String && wanted instanceof String) {
            return ((String) value).equalsIgnoreCase((String) wanted);
        }
        return value.equals(wanted);
    }

    /** The first value a path reaches, or null when a link on the way is null. */
    private static Object first(Object row, String fieldName) {
        List<Object> values = Realm.path(row, fieldName);
        return values.isEmpty() ? null : values.get(0);
    }

    /** True when both are known and a is greater than b. */
    private static boolean above(Integer a, Integer b) {
        return a != null && b != null && a > b;
    }

    /** Orders two values, or gives null when one is null or they are of different kinds. */
    @SuppressWarnings("unchecked")
    private static Integer order(Object value, Object other) {
        if (value instanceof Number && other instanceof Number) {
            Number a = (Number) value;
            Number b = (Number) other;
            boolean whole = !(a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float);
            return whole ? Long.compare(a.longValue(), b.longValue()) : Double.compare(a.doubleValue(), b.doubleValue());
        }
        if (value instanceof Comparable && other != null && value.getClass() == other.getClass()) {
            return ((Comparable<Object>) value).compareTo(other);
        }
        return null;
    }
}
