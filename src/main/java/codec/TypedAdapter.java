package codec;

/**
 * Marks the adapter of a generated message of type T for the program's codec.
 */
public interface TypedAdapter<T> {
}
