package codec;

/** Marks the builder that builds messages of type M. */
public interface MessageBuilder<M> {
}
