package androidx.databinding;

/**
 * Stands for the app's generated androidx.databinding.DataBindingComponent: the code has no
 * instance binding adapters, so it holds none.
 */
public interface DataBindingComponent {
}
