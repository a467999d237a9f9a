// Stand-in for Realm's RealmQuery (Realm is not served; it needs native code): all stored objects
// of a class, in storing order or sorted by a field (nulls first).
package io.realm;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm.all(clazz));
    }

    public RealmResults<E> findAllSorted(String fieldName, final Sort sort) {
        final Field field = Realm.field(clazz, fieldName);
        List<E> list = realm.all(clazz);
        Collections.sort(list, new Comparator<E>() {
            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public int compare(E a, E b) {
                try {
                    Comparable va = (Comparable) field.get(a), vb = (Comparable) field.get(b);
                    int c = va == null ? (vb == null ? 0 : -1) : vb == null ? 1 : va.compareTo(vb);
                    return sort == Sort.DESCENDING ? -c : c;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        return new RealmResults<>(list);
    }
}
