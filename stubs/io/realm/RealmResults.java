// Stand-in for Realm Java RealmResults (io.realm), written from the app's callers: the objects a
// query found, in a read-only list.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Class<E> clazz;
    private final List<E> rows;

    RealmResults(Class<E> clazz, List<E> rows) {
        this.clazz = clazz;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /** A new result with the same objects ordered by the field; nulls come first when ascending. */
    public RealmResults<E> sort(final String fieldName, final Sort sortOrder) {
        List<E> sorted = new ArrayList<>(rows);
        Collections.sort(sorted, new Comparator<E>() {
            @Override
            @SuppressWarnings("unchecked")
            public int compare(E a, E b) {
                Object va = RealmQuery.fieldValue(a, fieldName);
                Object vb = RealmQuery.fieldValue(b, fieldName);
                int c;
                if (va == null || vb == null) {
                    c = va == null ? (vb == null ? 0 : -1) : 1;
                } else {
                    c = ((Comparable<Object>) va).compareTo(vb);
                }
                return sortOrder == Sort.DESCENDING ? -c : c;
            }
        });
        return new RealmResults<>(clazz, sorted);
    }

    /** Removes these objects from the store; the result is empty afterwards. */
    public void deleteAllFromRealm() {
        Realm.delete(clazz, rows);
        rows.clear();
    }
}
