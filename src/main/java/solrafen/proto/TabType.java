/*
 * A Wire enum for the kind of a record tab.
 */
package solrafen.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Kind of a record tab; the only known value is 0.
 */
public enum TabType implements WireEnum {
  VAR_TAB_TYPE_MAIN(0);

  /**
   * newEnumAdapter decodes through fromValue and encodes through getValue.
   */
  public static final ProtoAdapter<TabType> ADAPTER = ProtoAdapter.newEnumAdapter(TabType.class);

  private final int value;

  /**
   * The number passed to each constant is what getValue returns and what the wire carries.
   */
  TabType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Any value other than 0 returns null; the adapter then throws EnumConstantNotFoundException.
   */
  public static TabType fromValue(int value) {
    return value == 0 ? VAR_TAB_TYPE_MAIN : null;
  }
}
