// Stand-in for the unserved AndroidX data-binding runtime: the per-binding holder of instance
// binding adapters. The app's bindings use only static adapters, so it declares none.
package androidx.databinding;

public interface DataBindingComponent {
}
