/*
 * Chatter name helpers: isExternal and isBot always return false, getNameOverride returns null,
 * and getLocalName forwards to the entity.
 */
package renvilix.cell.field;

import com.bytedance.ee.bear.bitable.card.model.stmodel.cell.IChatterEntity;

public final class ChatterNameUtils {
  public static boolean isExternal(IChatterEntity entity) {
    return false;
  }

  public static String getNameOverride(IChatterEntity entity) {
    return null;
  }

  public static boolean isBot(IChatterEntity entity) {
    return false;
  }

  /**
   * Bit 1 of flag drops nameOverride: flag 1 passes null, flag 0 passes it on; a non-null any
   * throws.
   */
  public static String getLocalName(IChatterEntity entity, String nameOverride, int flag, Object any) {
    if (any != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLocalName");
    }
    return entity.getLocalName((flag & 1) != 0 ? null : nameOverride);
  }
}
