package androidx.databinding;

/**
 * What the data-binding generator would write (it does not run in this build): the component
 * interface, empty because the app declares no binding adapters of its own.
 */
public interface DataBindingComponent {
}
