package space.cyrenex.v1;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 基础权限点
 */
public enum Operation implements WireEnum {
  /**
   * 导出 export
   */
  export(0),

  /**
   * 查看 view
   */
  view(1),

  /**
   * 感知 perceive
   */
  perceive(2),

  /**
   * 预览 preview
   */
  preview(3),

  /**
   * 编辑 edit
   */
  edit(4),

  /**
   * 复制内容 copyContent
   */
  copyContent(5),

  /**
   * 创建副本 createCopy
   */
  createCopy(6),

  /**
   * 上传 upload
   */
  upload(7),

  /**
   * 下载 download
   */
  download(8),

  /**
   * 保存 save
   */
  save(9),

  /**
   * 打开其他应用 openWithOtherApp
   */
  openWithOtherApp(10),

  /**
   * 删除 delete
   */
  delete(11),

  /**
   * 下载附件 downloadAttachment
   */
  downloadAttachment(12),

  /**
   * 上传附件 uploadAttachment
   */
  uploadAttachment(13),

  /**
   * 评论（包含群组）comment
   */
  comment(14),

  /**
   * 管理协作者 manageCollaborator
   */
  manageCollaborator(15),

  /**
   * 管理权限属性 managePermissionMeta
   */
  managePermissionMeta(16),

  /**
   * 创建子节点 createSubNode
   */
  createSubNode(17),

  /**
   * 删除实体 deleteEntity
   */
  deleteEntity(18),

  /**
   * 邀请全文档可管理 inviteFullAccess
   */
  inviteFullAccess(19),

  /**
   * 邀请全文档可编辑 inviteEdit
   */
  inviteEdit(20),

  /**
   * 邀请全文档可查看 inviteView
   */
  inviteView(21),

  /**
   * 邀请当前页可管理 inviteSinglePageFullAccess
   */
  inviteSinglePageFullAccess(22),

  /**
   * 邀请当前页可编辑 inviteSinglePageEdit
   */
  inviteSinglePageEdit(23),

  /**
   * 邀请当前页可查看 inviteSinglePageView
   */
  inviteSinglePageView(24),

  /**
   * 移动该节点 moveThisNode
   */
  moveThisNode(25),

  /**
   * 移动下级节点 moveSubNode
   */
  moveSubNode(26),

  /**
   * 移动到此处 moveToHere
   */
  moveToHere(27),

  /**
   * 嵌入 applyEmbed
   */
  applyEmbed(28),

  /**
   * 管理容器协作者 manageContainerCollaborator
   */
  manageContainerCollaborator(29),

  /**
   * 管理容器权限属性 manageContainerPermissionMeta
   */
  manageContainerPermissionMeta(30),

  /**
   * 管理单页协作者 manageSinglePageCollaborator
   */
  manageSinglePageCollaborator(31),

  /**
   * 管理单页权限属性 manageSinglePagePermissionMeta
   */
  manageSinglePagePermissionMeta(32),

  /**
   * 查看安全级别 secretLabelVisible
   */
  secretLabelVisible(33),

  /**
   * 编辑安全级别 modifySecretLabel
   */
  modifySecretLabel(34),

  /**
   * 是否为全容器可编辑 isContainerFullAccess
   */
  isContainerFullAccess(35),

  /**
   * 是否为当前页可编辑 isSinglePageFullAccess
   */
  isSinglePageFullAccess(36),

  /**
   * 查看协作信息
   */
  viewCollaboratorInfo(37),

  /**
   * 版本管理
   */
  manageVersion(38),

  /**
   * 删除版本
   */
  deleteVersion(39),

  /**
   * 外部分享
   */
  shareToExternal(40),

  /**
   * 更新时区
   */
  updateTimeZone(41),

  /**
   * 导入在线电子表格
   */
  importToOnlineDocument(42),

  /**
   * 移动表格 Tab
   */
  moveSheetTab(43),

  /**
   * 全部权限
   */
  fullAccess(44),

  /**
   * 分享到伙伴企业
   */
  shareToPartnerTenant(45);

  /**
   * The enum adapter converts wire integers through getValue and fromValue. Numbers that don't map
   * to a constant are not returned as any constant.
   */
  public static final ProtoAdapter<Operation> ADAPTER = ProtoAdapter.newEnumAdapter(Operation.class);

  /**
   * This is the wire number. Renumbering or reusing a value changes what already-encoded data
   * means.
   */
  private final int value;

  private Operation(int value) {
    this.value = value;
  }

  /**
   * Returns the wire number, not ordinal(). The two agree today only because the numbers run 0 to
   * 45 in declaration order.
   */
  @Override
  public final int getValue() {
    return value;
  }

  /**
   * @return the enum constant with the specified {@code value}, or null.
   */
  public static Operation fromValue(int value) {
    // Each case must match the number given in the constant's declaration. A constant added
    // without its case here cannot be decoded.
    switch (value) {
      case 0: return export;
      case 1: return view;
      case 2: return perceive;
      case 3: return preview;
      case 4: return edit;
      case 5: return copyContent;
      case 6: return createCopy;
      case 7: return upload;
      case 8: return download;
      case 9: return save;
      case 10: return openWithOtherApp;
      case 11: return delete;
      case 12: return downloadAttachment;
      case 13: return uploadAttachment;
      case 14: return comment;
      case 15: return manageCollaborator;
      case 16: return managePermissionMeta;
      case 17: return createSubNode;
      case 18: return deleteEntity;
      case 19: return inviteFullAccess;
      case 20: return inviteEdit;
      case 21: return inviteView;
      case 22: return inviteSinglePageFullAccess;
      case 23: return inviteSinglePageEdit;
      case 24: return inviteSinglePageView;
      case 25: return moveThisNode;
      case 26: return moveSubNode;
      case 27: return moveToHere;
      case 28: return applyEmbed;
      case 29: return manageContainerCollaborator;
      case 30: return manageContainerPermissionMeta;
      case 31: return manageSinglePageCollaborator;
      case 32: return manageSinglePagePermissionMeta;
      case 33: return secretLabelVisible;
      case 34: return modifySecretLabel;
      case 35: return isContainerFullAccess;
      case 36: return isSinglePageFullAccess;
      case 37: return viewCollaboratorInfo;
      case 38: return manageVersion;
      case 39: return deleteVersion;
      case 40: return shareToExternal;
      case 41: return updateTimeZone;
      case 42: return importToOnlineDocument;
      case 43: return moveSheetTab;
      case 44: return fullAccess;
      case 45: return shareToPartnerTenant;
      // Returns null for numbers this enum does not define, such as a value from a newer schema.
      // Callers must handle null.
      default: return null;
    }
  }
}
