package androidx.databinding;

/**
 * The component interface the data-binding compiler writes for an app. No layout of this app names a binding
 * adapter, so it declares no getter.
 */
public interface DataBindingComponent {
}
