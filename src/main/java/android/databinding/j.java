package android.databinding;

// Start position (a), item count (b) and move target (c) of a list change.
class j {
    public int a;
    public int b;
    /**
     * This field is read only for code 3 in i.
     */
    public int c;
}
