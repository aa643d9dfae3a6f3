/*
 * A Wire enum for what a tap on a record does, carried as an int.
 */
package solrafen.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * What tapping a record item, subtitle or link does; the only known value is 0.
 */
public enum ModelAction implements WireEnum {
  VAR_MODEL_ACTION_JUMP_PAGE(0);

  /**
   * Uses fromValue to read and getValue to write.
   */
  public static final ProtoAdapter<ModelAction> ADAPTER = ProtoAdapter.newEnumAdapter(ModelAction.class);

  private final int value;

  /**
   * Each constant stores its wire number here.
   */
  ModelAction(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Any value other than 0 returns null; the adapter then throws EnumConstantNotFoundException.
   */
  public static ModelAction fromValue(int value) {
    return value == 0 ? VAR_MODEL_ACTION_JUMP_PAGE : null;
  }
}
