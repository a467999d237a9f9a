// Stands in for android.databinding.ObservableLong of the data-binding runtime library, which is
// not served; only the members the project calls.
package android.databinding;

import java.io.Serializable;

/** A long that tells its watchers when it is set to another value. */
public class ObservableLong extends BaseObservable implements Serializable {
    private long mValue;

    public ObservableLong() {
    }

    public ObservableLong(long value) {
        mValue = value;
    }

    public long get() {
        return mValue;
    }

    public void set(long value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
