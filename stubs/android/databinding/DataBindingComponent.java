// Stands in for android.databinding.DataBindingComponent, the interface the data-binding compiler
// generates (it is not served); the project's binding adapters are all static, so it has no members.
package android.databinding;

public interface DataBindingComponent {
}
