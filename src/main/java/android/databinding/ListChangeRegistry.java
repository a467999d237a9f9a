package android.databinding;

import android.support.v4.util.Pools;

public class ListChangeRegistry extends CallbackRegistry<ObservableList.OnListChangedCallback, ObservableList, ListChanges> {
    private static final Pools.SynchronizedPool<ListChanges> sListChanges;
    private static final CallbackRegistry.NotifierCallback<ObservableList.OnListChangedCallback, ObservableList, ListChanges> NOTIFIER_CALLBACK;

    static {
        // At most 10 idle change records are kept; any further released records are dropped.
        sListChanges = new Pools.SynchronizedPool<>(10);
        NOTIFIER_CALLBACK = new ListChangeNotifier();
    }

    public ListChangeRegistry() {
        super(NOTIFIER_CALLBACK);
    }

    // Takes a change record from the pool, or creates one if the pool is empty.
    private static ListChanges acquire(int start, int movedTo, int count) {
        ListChanges changes = sListChanges.acquire();
        if (changes == null) {
            changes = new ListChanges();
        }

        changes.start = start;
        changes.to = movedTo;
        changes.count = count;
        return changes;
    }

    public void notifyChanged(ObservableList sender, int positionStart, int itemCount) {
        // Codes 1, 2 and 4 must match the cases in ListChangeNotifier. The move target is always 0 here.
        notifyCallbacks(sender, 1, acquire(positionStart, 0, itemCount));
    }

    @Override
    public synchronized void notifyCallbacks(ObservableList sender, int arg, ListChanges changes) {
        super.notifyCallbacks(sender, arg, changes);
        if (changes != null) {
            // Records go back to the pool after dispatch, so callbacks must not keep them.
            sListChanges.release(changes);
        }
    }

    public void notifyInserted(ObservableList sender, int positionStart, int itemCount) {
        notifyCallbacks(sender, 2, acquire(positionStart, 0, itemCount));
    }

    public void notifyRemoved(ObservableList sender, int positionStart, int itemCount) {
        notifyCallbacks(sender, 4, acquire(positionStart, 0, itemCount));
    }
}
