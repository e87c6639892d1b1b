// Stand-in for the androidx data-binding runtime (not served): DataBindingComponent.
// The real one is generated with getters for instance binding adapters; this app's adapters are
// all static, so the interface is empty and the default component is null.
package androidx.databinding;

public interface DataBindingComponent {
}
