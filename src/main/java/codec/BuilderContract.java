package codec;

/** A message's builder, under the name some generated messages use. */
public interface BuilderContract<M> extends MessageBuilder<M> {
}
