package binding;

/**
 * A binding of a layout's views, as the program's bindings name it: the view binding
 * library's {@code ViewBinding}, whose {@code getRoot()} answers the bound layout's root.
 */
public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
