/*
 * A Wire enum for a text cell's input limit, with a single constant.
 */
package solrafen.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Input limit of a text cell; the only known value is 0.
 */
public enum FieldInputType implements WireEnum {
  VAR_FIELD_INPUT_TYPE_NO_LIMIT(0);

  /**
   * Decodes by calling fromValue and encodes by calling getValue.
   */
  public static final ProtoAdapter<FieldInputType> ADAPTER = ProtoAdapter.newEnumAdapter(FieldInputType.class);

  /**
   * getValue returns the number given to the constant, here 0.
   */
  private final int value;

  FieldInputType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Any value other than 0 returns null; the adapter then throws EnumConstantNotFoundException.
   */
  public static FieldInputType fromValue(int value) {
    return value == 0 ? VAR_FIELD_INPUT_TYPE_NO_LIMIT : null;
  }
}
