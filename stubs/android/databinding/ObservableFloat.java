// Stands in for android.databinding.ObservableFloat of the data-binding runtime library, which is
// not served; only the members the project calls.
package android.databinding;

import java.io.Serializable;

/** A float that tells its watchers when it is set to another value. */
public class ObservableFloat extends BaseObservable implements Serializable {
    private float mValue;

    public ObservableFloat() {
    }

    public ObservableFloat(float value) {
        mValue = value;
    }

    public float get() {
        return mValue;
    }

    public void set(float value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
