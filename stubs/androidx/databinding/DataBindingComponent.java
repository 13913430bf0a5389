// Stand-in for the data binding runtime library (androidx.databinding:databinding-runtime, not served here):
// the per-app component the build would generate; empty, as the app declares no binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
