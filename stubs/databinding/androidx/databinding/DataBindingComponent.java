// Stand-in for the androidx.databinding runtime, which no registry serves (see README "Stand-ins").
package androidx.databinding;

/** Marker for binding adapters' component; this app has none. */
public interface DataBindingComponent {
}
