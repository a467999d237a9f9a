// Stands in for android.databinding.ObservableBoolean of the data-binding runtime library, which is
// not served; only the members the project calls.
package android.databinding;

import java.io.Serializable;

/** A boolean that tells its watchers when it is set to another value. */
public class ObservableBoolean extends BaseObservable implements Serializable {
    private boolean mValue;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
