package androidx.databinding;

/**
 * The binding component type that the bindings take. The app's layouts use no binding adapters
 * that need instance methods, so it declares none.
 */
public interface DataBindingComponent {
}
