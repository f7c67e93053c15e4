package android.databinding;

/** Stand-in for the class the data binding compiler generates: the app declares no binding adapters. */
public interface DataBindingComponent {
}
