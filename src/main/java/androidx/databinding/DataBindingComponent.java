package androidx.databinding;

/**
 * Hand-written in place of the interface the data-binding processor generates in every app (it
 * would hold getters for instance binding adapters; the app has none). databinding-runtime names
 * it but does not ship it.
 */
public interface DataBindingComponent {
}
