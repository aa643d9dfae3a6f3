/*
 * Wire enum giving each entity domain a protobuf number from 0 to 8; ADAPTER encodes by these
 * numbers, and fromValue maps a number back to a constant.
 */
package space.cyrenex.v1;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EntityDomain implements WireEnum {
  ED_UNKNOW(0),

  ED_CCM(1),

  ED_IM(2),

  ED_MAIL(3),

  ED_VC(4),

  ED_TODO(5),

  ED_CALENDAR(6),

  ED_PASSPORT(7),

  ED_ORM(8);

  public static final ProtoAdapter<EntityDomain> ADAPTER = ProtoAdapter.newEnumAdapter(EntityDomain.class);

  private final int value;

  EntityDomain(int value) {
    this.value = value;
  }

  @Override
  public final int getValue() {
    return value;
  }

  public static EntityDomain fromValue(int value) {
    switch (value) {
      case 0: return ED_UNKNOW;
      case 1: return ED_CCM;
      case 2: return ED_IM;
      case 3: return ED_MAIL;
      case 4: return ED_VC;
      case 5: return ED_TODO;
      case 6: return ED_CALENDAR;
      case 7: return ED_PASSPORT;
      case 8: return ED_ORM;
      // Numbers outside 0 to 8 return null rather than throwing.
      default: return null;
    }
  }
}
