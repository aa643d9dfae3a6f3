/*
 * Wire enum giving each collaborator source a fixed protobuf number from 0 to 2; ADAPTER writes
 * these numbers, and fromValue maps a number back to its constant.
 */
package space.cyrenex.v1;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * source of the collaborator
 */
public enum CollaboratorSource implements WireEnum {
  default_source(0),

  container(1),

  single_page(2);

  public static final ProtoAdapter<CollaboratorSource> ADAPTER = ProtoAdapter.newEnumAdapter(CollaboratorSource.class);

  private final int value;

  CollaboratorSource(int value) {
    this.value = value;
  }

  @Override
  public final int getValue() {
    return value;
  }

  public static CollaboratorSource fromValue(int value) {
    switch (value) {
      case 0: return default_source;
      case 1: return container;
      case 2: return single_page;
      // Any number other than 0, 1 or 2 gives null rather than throwing.
      default: return null;
    }
  }
}
