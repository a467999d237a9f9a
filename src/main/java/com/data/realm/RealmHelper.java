package com.data.realm;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.Sort;

import java.util.List;

/**
 * The app's Realm calls: store an object (replacing the one with its primary key) and read all
 * objects of an object's class, sorted by one field.
 */
public class RealmHelper {

    public static <T extends RealmObject> void update(final T object) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm r) {
                    r.copyToRealmOrUpdate(object);
                }
            });
        } finally {
            realm.close();
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends RealmObject> List<T> query(T object, String fieldName, Sort sort) {
        return Realm.getDefaultInstance().where((Class<T>) object.getClass()).findAllSorted(fieldName, sort);
    }
}
