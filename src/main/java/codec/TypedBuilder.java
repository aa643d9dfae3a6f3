package codec;

/**
 * Marks the builder of a generated message of type T for the program's codec.
 */
public interface TypedBuilder<T> {
}
