package app.codec;

import codec.MessageAdapter;

/** A message's adapter, under the name some generated messages use. */
public interface ValueSlotC<M> extends MessageAdapter<M> {
}
