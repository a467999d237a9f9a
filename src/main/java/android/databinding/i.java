package android.databinding;

final class i extends c<v, u, j> {
    @Override
    public void a(v callback, u sender, int arg, j changes) {
        // The codes come from h. Code 3 also passes the move target c, and any other code calls
        // callback.a(sender) alone.
        switch (arg) {
            case 1:
                callback.a(sender, changes.a, changes.b);
                break;
            case 2:
                callback.b(sender, changes.a, changes.b);
                break;
            case 3:
                callback.a(sender, changes.a, changes.c, changes.b);
                break;
            case 4:
                callback.c(sender, changes.a, changes.b);
                break;
            default:
                callback.a(sender);
                break;
        }
    }
}
