package androidx.databinding;

/**
 * The binding component interface that the data-binding compiler would generate for the app. The
 * app's layouts use no binding adapters of their own, so it declares nothing.
 */
public interface DataBindingComponent {
}
