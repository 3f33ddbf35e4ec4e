// Stand-in for Realm Java RealmQuery (io.realm), written from the app's callers: equalTo conditions
// joined by AND, or() starting another group; a stored object matches when it meets every condition
// of some group. Field values are read from the model's field of that name (or its realmGet$ accessor).
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final Class<E> clazz;
    private final List<List<Object[]>> groups = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
        groups.add(new ArrayList<Object[]>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addCondition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addCondition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return addCondition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return addCondition(fieldName, value);
    }

    public RealmQuery<E> or() {
        if (!groups.get(groups.size() - 1).isEmpty()) {
            groups.add(new ArrayList<Object[]>());
        }
        return this;
    }

    /**
     * Collects a snapshot of the objects that match at this moment, so later inserts or deletes in
     * the store do not change it, unlike the library's RealmResults, which are live and follow
     * changes to the data.
     */
    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        synchronized (Realm.LOCK) {
            for (Object row : Realm.table(clazz)) {
                if (matches(row)) {
                    found.add((E) row);
                }
            }
        }
        return new RealmResults<>(clazz, found);
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    /**
     * A field name the model lacks is not checked here but only when findAll reaches a stored
     * object, so a query on an empty table never fails; the library already throws
     * IllegalArgumentException at equalTo.
     */
    private RealmQuery<E> addCondition(String fieldName, Object value) {
        groups.get(groups.size() - 1).add(new Object[]{fieldName, value});
        return this;
    }

    private boolean matches(Object row) {
        boolean anyCondition = false;
        for (List<Object[]> group : groups) {
            if (group.isEmpty()) {
                continue;
            }
            anyCondition = true;
            boolean all = true;
            for (Object[] condition : group) {
                if (!same(fieldValue(row, (String) condition[0]), condition[1])) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return !anyCondition;
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    static Object fieldValue(Object row, String fieldName) {
        try {
            for (Class<?> c = row.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                try {
                    Field field = c.getDeclaredField(fieldName);
                    field.setAccessible(true);
                    return field.get(row);
                } catch (NoSuchFieldException ignored) {
                }
            }
            Method getter = row.getClass().getMethod("realmGet$" + fieldName);
            return getter.invoke(row);
        } catch (Exception e) {
            throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + row.getClass().getName(), e);
        }
    }
}
