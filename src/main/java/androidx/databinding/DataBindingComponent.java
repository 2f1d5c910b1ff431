package androidx.databinding;

/**
 * The component type the data-binding runtime passes to every binding (the data-binding compiler
 * writes it into each app). It has no getters because the app's binding adapters are all static.
 */
public interface DataBindingComponent {
}
