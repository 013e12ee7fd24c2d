package androidx.databinding;

/**
 * Stand-in for the androidx.databinding runtime (not served): the component that generated
 * bindings are handed. The app declares no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
