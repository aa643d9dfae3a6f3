package app.codec;

import codec.MessageBuilder;

/** A message's builder, under the name some generated messages use. */
public interface ValueSlotD<M> extends MessageBuilder<M> {
}
