package codec;

/** A message's adapter, under the name some generated messages use. */
public interface AdapterContract<M> extends MessageAdapter<M> {
}
