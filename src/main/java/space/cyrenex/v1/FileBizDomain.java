/*
 * Maps each domain constant to a fixed protobuf number and back. ADAPTER calls fromValue when
 * reading and getValue when writing, so the number given to each constructor must match its case
 * in fromValue.
 */
package space.cyrenex.v1;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum FileBizDomain implements WireEnum {
  FBD_UNKNOW(0),

  FBD_CCM(1),

  FBD_IM(2),

  FBD_MAIL(3),

  FBD_VC(4),

  FBD_TODO(5),

  FBD_CALENDAR(6),

  FBD_PASSPORT(7),

  FBD_IM_OTHERS(8),

  FBD_MEETING_MINUTES(9);

  public static final ProtoAdapter<FileBizDomain> ADAPTER = ProtoAdapter.newEnumAdapter(FileBizDomain.class);

  private final int value;

  FileBizDomain(int value) {
    this.value = value;
  }

  @Override public final int getValue() {
    return value;
  }

  /**
   * Any number outside 0 to 9 returns null, which Wire's enum adapter reports as an
   * EnumConstantNotFoundException instead of a value.
   */
  public static FileBizDomain fromValue(int value) {
    switch (value) {
      case 0: return FBD_UNKNOW;
      case 1: return FBD_CCM;
      case 2: return FBD_IM;
      case 3: return FBD_MAIL;
      case 4: return FBD_VC;
      case 5: return FBD_TODO;
      case 6: return FBD_CALENDAR;
      case 7: return FBD_PASSPORT;
      case 8: return FBD_IM_OTHERS;
      case 9: return FBD_MEETING_MINUTES;
      default: return null;
    }
  }
}
