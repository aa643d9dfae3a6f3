/*
 * A Wire enum for the error view, encoded as its int value.
 */
package solrafen.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Error view shown in place of a record; the only known value is 0.
 */
public enum ErrorContent implements WireEnum {
  VAR_ERROR_CONTENT_NO_PERMISSION(0);

  /**
   * Built from the enum class; it encodes with getValue and decodes through fromValue.
   */
  public static final ProtoAdapter<ErrorContent> ADAPTER = ProtoAdapter.newEnumAdapter(ErrorContent.class);

  /**
   * The number written on the wire for the constant.
   */
  private final int value;

  ErrorContent(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Any value other than 0 returns null; the adapter then throws EnumConstantNotFoundException.
   */
  public static ErrorContent fromValue(int value) {
    return value == 0 ? VAR_ERROR_CONTENT_NO_PERMISSION : null;
  }
}
