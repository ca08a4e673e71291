package androidx.databinding;

/**
 * Supplies the instances that non-static binding adapters run on. The app's binding adapters are
 * all static, so there is nothing to supply and the interface has no methods.
 */
public interface DataBindingComponent {
}
