package android.databinding;

import android.support.v4.util.Pools;

public class h extends b_2<v, u, j> {
    private static final Pools.SynchronizedPool<j> a;
    private static final c<v, u, j> b;

    static {
        // At most 10 idle change records are kept; any further released records are dropped.
        a = new Pools.SynchronizedPool<>(10);
        b = new i();
    }

    public h() {
        super(b);
    }

    // Takes a change record from the pool, or creates one if the pool is empty.
    private static j a(int start, int movedTo, int count) {
        j changes = a.acquire();
        if (changes == null) {
            changes = new j();
        }

        changes.a = start;
        changes.c = movedTo;
        changes.b = count;
        return changes;
    }

    public void a(u sender, int positionStart, int itemCount) {
        // Codes 1, 2 and 4 must match the cases in i. The move target is always 0 here.
        a(sender, 1, a(positionStart, 0, itemCount));
    }

    @Override
    public synchronized void a(u sender, int arg, j changes) {
        super.a(sender, arg, changes);
        if (changes != null) {
            // Records go back to the pool after dispatch, so callbacks must not keep them.
            a.release(changes);
        }
    }

    public void b(u sender, int positionStart, int itemCount) {
        a(sender, 2, a(positionStart, 0, itemCount));
    }

    public void c(u sender, int positionStart, int itemCount) {
        a(sender, 4, a(positionStart, 0, itemCount));
    }
}
