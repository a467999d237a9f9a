// Stands in for android.databinding.ObservableField of the data-binding runtime library, which is
// not served; only the members the project calls.
package android.databinding;

import java.io.Serializable;

/** A value that tells its watchers when it is set to another one. */
public class ObservableField<T> extends BaseObservable implements Serializable {
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
