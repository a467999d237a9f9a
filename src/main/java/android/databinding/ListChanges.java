package android.databinding;

// Start position, item count and move target of a list change.
class ListChanges {
    public int start;
    public int count;
    /**
     * This field is read only for code 3 in ListChangeNotifier.
     */
    public int to;
}
