/*
 * Declares one callback method, a, which receives a k sender and an int id.
 */
package android.databinding;

public abstract class l {

	public abstract void a(k sender, int propertyId);
}
