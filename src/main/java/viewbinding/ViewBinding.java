package viewbinding;

/** A generated view binding: the views of one layout, with its root. */
public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
