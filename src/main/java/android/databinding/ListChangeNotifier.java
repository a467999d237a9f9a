package android.databinding;

final class ListChangeNotifier extends CallbackRegistry.NotifierCallback<ObservableList.OnListChangedCallback, ObservableList, ListChanges> {
    @Override
    public void onNotifyCallback(ObservableList.OnListChangedCallback callback, ObservableList sender, int arg, ListChanges changes) {
        // The codes come from ListChangeRegistry. Code 3 also passes the move target, and any other code calls
        // callback.onChanged(sender) alone.
        switch (arg) {
            case 1:
                callback.onItemRangeChanged(sender, changes.start, changes.count);
                break;
            case 2:
                callback.onItemRangeInserted(sender, changes.start, changes.count);
                break;
            case 3:
                callback.onItemRangeMoved(sender, changes.start, changes.to, changes.count);
                break;
            case 4:
                callback.onItemRangeRemoved(sender, changes.start, changes.count);
                break;
            default:
                callback.onChanged(sender);
                break;
        }
    }
}
