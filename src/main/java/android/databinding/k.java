/*
 * Declares a pair of methods that add and remove an l callback.
 */
package android.databinding;

public abstract interface k {

	public abstract void addOnPropertyChangedCallback(l callback);

	public abstract void removeOnPropertyChangedCallback(l callback);
}
