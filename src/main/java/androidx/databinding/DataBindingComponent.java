package androidx.databinding;

/** The app's binding adapters component; the app's bindings need no instance adapters. */
public interface DataBindingComponent {
}
