package android.databinding;

/**
 * The component handed to every binding. All binding adapters of this app are static
 * (CustomBindingAdapter), so the component carries no adapter instances.
 */
public interface DataBindingComponent {
}
