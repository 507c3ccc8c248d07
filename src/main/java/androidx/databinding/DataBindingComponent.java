package androidx.databinding;

/**
 * Binding component of the app; empty because the app declares no instance binding adapters.
 */
public interface DataBindingComponent {
}
