// Stands in for android.databinding.ObservableInt of the data-binding runtime library, which is
// not served; only the members the project calls.
package android.databinding;

import java.io.Serializable;

/** A int that tells its watchers when it is set to another value. */
public class ObservableInt extends BaseObservable implements Serializable {
    private int mValue;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
