/*
 * Wire enum assigning each app a fixed protobuf number from 0 to 11; ADAPTER writes these numbers,
 * and fromValue maps a number back to its constant.
 */
package space.cyrenex.v1;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum DriveAppID implements WireEnum {
  /**
   * Zero value; DriveExtraInfo's decode assigns it when field 1 is absent.
   */
  APPID_SPACE(0),

  /**
   * 	Mail
   */
  APPID_MAIL(1),

  /**
   * 	Calendar
   */
  APPID_CALENDAR(2),

  APPID_DOC_FILE(3),

  APPID_RENVILIX_FILE(4),

  APPID_RENVILIX_LOCAL(5),

  /**
   * 	sheet
   */
  APPID_SHEET_FILE(6),

  APPID_DOCX_FILE(7),

  APPID_TODO(8),

  /**
   * 	小程序
   */
  APPID_MINIAPP(9),

  APPID_ZALTAZA(10),

  /**
   * 	Web 浏览器
   */
  APPID_WEB_BROWSER(11);

  public static final ProtoAdapter<DriveAppID> ADAPTER = ProtoAdapter.newEnumAdapter(DriveAppID.class);

  private final int value;

  DriveAppID(int value) {
    this.value = value;
  }

  @Override
  public final int getValue() {
    return value;
  }

  /**
   * A plain switch, so adding a constant means adding a matching case here too.
   */
  public static DriveAppID fromValue(int value) {
    switch (value) {
      case 0: return APPID_SPACE;
      case 1: return APPID_MAIL;
      case 2: return APPID_CALENDAR;
      case 3: return APPID_DOC_FILE;
      case 4: return APPID_RENVILIX_FILE;
      case 5: return APPID_RENVILIX_LOCAL;
      case 6: return APPID_SHEET_FILE;
      case 7: return APPID_DOCX_FILE;
      case 8: return APPID_TODO;
      case 9: return APPID_MINIAPP;
      case 10: return APPID_ZALTAZA;
      case 11: return APPID_WEB_BROWSER;
      // Any number outside 0 to 11 gives null.
      default: return null;
    }
  }
}
