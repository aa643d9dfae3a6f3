/*
 * Defines the owner-type codes used in authorization and maps each one to the integer that Wire
 * writes on the wire. The numbers are not contiguous: 8 and 25 are skipped, nothing lies between
 * 39 and 100, and 109 is skipped. `fromValue` translates numbers back into constants, and the
 * reflective `ADAPTER` calls it when decoding. Any number without a listed constant becomes null.
 */
package space.cyrenex.v1;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 授权方id所属类型
 */
public enum OwnerTypeCode implements WireEnum {
  USER(0),
  LARK_USER(1),
  LARK_CHAT(2),
  COMPANY(3),
  PUBLIC(4),
  SHARE_SPACE(5),
  PUBLIC_ALL(6),
  LARK_CHAT_WHITE_LIST(7),
  /**
   * The numbering jumps from 7 to 9, so `fromValue(8)` falls to the default branch and returns
   * null.
   */
  CALENDER_EVENT(9),
  WIKI_SPACE(10),
  FOLDER(11),
  BEAR_OBJECT(12),
  SETTING(13),
  MEETING_GROUP(14),
  MEETING_SPACE(15),
  WIKI_AREA_GROUP(16),
  TEMP_USER(17),
  DEPARTMENT(18),
  APP(19),
  TEAM_SPACE_ROOT(20),
  SHARE_FOLDER(21),
  DYNAMIC_GROUP(22),
  NEW_WIKI_ADMIN(23),
  NEW_WIKI_MEMBER(24),
  PHOENIX_ADMIN(26),
  PHOENIX_MEMBER(27),
  NEW_WIKI_MEMBER_GROUP(28),
  EMAIL(29),
  ASSIGN_GROUP(30),
  MAIL_GROUP(31),
  SHARED_MAILBOX(32),
  ZALTAZA_PROJECT(33),
  ZALTAZA_WORKITEM(34),
  EFFECTIVE_MEETING_GROUP(35),
  BASE_GLOBAL_WORK_SPACE_ADMIN(36),
  BASE_GLOBAL_WORK_SPACE_FELLOW(37),
  BASE_GLOBAL_WORK_SPACE_OUTLIER(38),
  BASE_GLOBAL_USER_GROUP(39),
  /**
   * A second numbered block starts at 100. Values 40 through 99 have no constant and resolve to
   * null.
   */
  LINK_TENANT_VIEW(100),
  LINK_TENANT_EDIT(101),
  LINK_ANYONE_VIEW(102),
  LINK_ANYONE_EDIT(103),
  LINK_ANYONE_VIEW_WITH_PASSWORD(104),
  LINK_ANYONE_EDIT_WITH_PASSWORD(105),
  LINK_ANYONE_PASSWORD(106),
  OTHER(107),
  AUTOSHARE_DEPARTMENT(108),
  HOST_DOC(110),
  LEADER_ROLE(111),
  ;

  /**
   * The adapter encodes a constant as its `getValue()` number. When decoding, a number that
   * `fromValue` maps to null, for example 8, makes it throw
   * `ProtoAdapter.EnumConstantNotFoundException` instead of returning a constant.
   */
  public static final ProtoAdapter<OwnerTypeCode> ADAPTER = ProtoAdapter.newEnumAdapter(OwnerTypeCode.class);

  private final int value;

  OwnerTypeCode(int value) {
    this.value = value;
  }

  @Override
  public final int getValue() {
    return value;
  }

  /**
   * The switch has to list exactly the numbers passed to the constructors above. A constant added
   * without a matching case would encode correctly but decode as unknown, because the adapter
   * relies on this method. Unlisted or negative numbers return null.
   */
  public static OwnerTypeCode fromValue(int value) {
    switch (value) {
      case 0: return USER;
      case 1: return LARK_USER;
      case 2: return LARK_CHAT;
      case 3: return COMPANY;
      case 4: return PUBLIC;
      case 5: return SHARE_SPACE;
      case 6: return PUBLIC_ALL;
      case 7: return LARK_CHAT_WHITE_LIST;
      case 9: return CALENDER_EVENT;
      case 10: return WIKI_SPACE;
      case 11: return FOLDER;
      case 12: return BEAR_OBJECT;
      case 13: return SETTING;
      case 14: return MEETING_GROUP;
      case 15: return MEETING_SPACE;
      case 16: return WIKI_AREA_GROUP;
      case 17: return TEMP_USER;
      case 18: return DEPARTMENT;
      case 19: return APP;
      case 20: return TEAM_SPACE_ROOT;
      case 21: return SHARE_FOLDER;
      case 22: return DYNAMIC_GROUP;
      case 23: return NEW_WIKI_ADMIN;
      case 24: return NEW_WIKI_MEMBER;
      case 26: return PHOENIX_ADMIN;
      case 27: return PHOENIX_MEMBER;
      case 28: return NEW_WIKI_MEMBER_GROUP;
      case 29: return EMAIL;
      case 30: return ASSIGN_GROUP;
      case 31: return MAIL_GROUP;
      case 32: return SHARED_MAILBOX;
      case 33: return ZALTAZA_PROJECT;
      case 34: return ZALTAZA_WORKITEM;
      case 35: return EFFECTIVE_MEETING_GROUP;
      case 36: return BASE_GLOBAL_WORK_SPACE_ADMIN;
      case 37: return BASE_GLOBAL_WORK_SPACE_FELLOW;
      case 38: return BASE_GLOBAL_WORK_SPACE_OUTLIER;
      case 39: return BASE_GLOBAL_USER_GROUP;
      case 100: return LINK_TENANT_VIEW;
      case 101: return LINK_TENANT_EDIT;
      case 102: return LINK_ANYONE_VIEW;
      case 103: return LINK_ANYONE_EDIT;
      case 104: return LINK_ANYONE_VIEW_WITH_PASSWORD;
      case 105: return LINK_ANYONE_EDIT_WITH_PASSWORD;
      case 106: return LINK_ANYONE_PASSWORD;
      case 107: return OTHER;
      case 108: return AUTOSHARE_DEPARTMENT;
      case 110: return HOST_DOC;
      case 111: return LEADER_ROLE;
      default: return null;
    }
  }
}
