/*
 * A Wire enum naming the homepage list; VAR_HOMEPAGE_LIST_TYPE_RECENT is written as 0.
 */
package solrafen.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Which homepage list is asked for; the only known value is 0.
 */
public enum HomepageListType implements WireEnum {
  VAR_HOMEPAGE_LIST_TYPE_RECENT(0);

  /**
   * Reads ints through fromValue and writes them with getValue, so both must stay in step with the
   * constants.
   */
  public static final ProtoAdapter<HomepageListType> ADAPTER = ProtoAdapter.newEnumAdapter(HomepageListType.class);

  /**
   * Set once per constant from its declaration.
   */
  private final int value;

  HomepageListType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Any value other than 0 returns null; the adapter then throws EnumConstantNotFoundException.
   */
  public static HomepageListType fromValue(int value) {
    return value == 0 ? VAR_HOMEPAGE_LIST_TYPE_RECENT : null;
  }
}
