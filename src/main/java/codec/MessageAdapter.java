package codec;

/** Marks the adapter that encodes and decodes messages of type M. */
public interface MessageAdapter<M> {
}
