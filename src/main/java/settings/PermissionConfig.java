package settings;

import com.bytedance.ee.bear.middleground.permission.PermissionFeatureUtils;
import com.bytedance.ee.bear.middleground.permission.external.EntityType;
import com.bytedance.ee.bear.middleground.permission.external.SceneType;
import com.bytedance.ee.bear.secret.SecretLevel;

import java.util.List;

/**
 * Configs of different page types
 */
public interface PermissionConfig {

    /** Whether permission errors go through the permission SDK (else the DLP tip shows). */
    default boolean usePermissionSdk() {
        return isPermissionSdkEnabled();
    }

    default boolean isPermissionV2Enabled() {
        return isPermissionSdkEnabled();
    }

    /** Whether moving a page between spaces whose owners differ first tells of the owner change. */
    default boolean isSinglePageOwnerTipsEnabled() {
        return PermissionFeatureUtils.isSinglePageOwnerEnabled();
    }

    /**
     * @return whether the current user can share it outside of the tenant or not.
     */
    boolean isExternalShareAllowed();

    /**
     * @return whether create a shareable link is allowed or not.
     */
    boolean isLinkShareAllowed();

    /**
     * @return whether the current user can make a copy of it or not.
     */
    boolean isCopyAllowed();

    /**
     * @return whether the current user can download it or not.
     */
    boolean isDownloadAllowed();

    /**
     * @return whether the current user can print it or not.
     */
    boolean isPrintAllowed();

    /**
     * Check secret levels of this object and filter illegal ones.
     *
     * @param levels            a list of available secret levels
     * @param sceneType         the scene to share
     * @param belongToFileType type of this entity
     * @return a list of levels which are adjustable
     */
    List<SecretLevel> filterSecretLevels(List<SecretLevel> levels, SceneType sceneType, EntityType belongToFileType);

    /**
     * @return whether comment is supported in current document.
     */
    boolean isCommentAllowed();

    /**
     * @return whether invite users to collaborate is allowed or not.
     */
    boolean isInviteAllowed();

    /**
     * @return whether SECRET-related functions are enabled for this doc type
     */
    boolean isSecretEnabled();

    /**
     * @return whether current user allowed to edit content
     */
    boolean isEditAllowed();

    /**
     * @return whether sharing a folder should be offered.
     */
    boolean isFolderShareAllowed();

    /**
     * @return name of current scene
     */
    String getSceneName();

    /**
     * @return whether the current user can show watermark and export without watermark function or not.
     */
    boolean isWatermarkEnabled();

    /**
     * @return whether the retention setting is enabled or not.
     */
    boolean isRetentionEnabled();

    /**
     * 是否仅负责人可以管理协作者（即分享相关操作）
     */
    boolean isAdminOnlyShare();

    /**
     * Whether more than one share target can be handled at once; no rule for this is fixed here,
     * so each implementation decides.
     */
    boolean isMultiShareEnabled();

    /**
     * The role is a raw int with no range checked here; implementations must answer false for
     * codes they do not know rather than throw.
     */
    boolean isSupportedRole(int role);

    /**
     * Offline availability is part of the per-type config, so callers should not assume it from
     * edit or download permission.
     */
    boolean isOfflineEnabled();

    /**
     * Gates template features; pairs with SharePanelPresenter.applyPermissionTemplate, which
     * callers should only reach when this is true.
     */
    boolean isTemplateEnabled();

    /** Whether documents can be made searchable by the people who may open their link. */
    default boolean isDocsSearchableEnabled() {
        return PermissionFeatureUtils.isSearchEntityEnabled();
    }

    /**
     * Whether the permission checks go through the permission SDK (the permission platform) rather
     * than the legacy file policy checks. usePermissionSdk, isPermissionV2Enabled and
     * isPermSdkEnabled read this one switch.
     */
    default boolean isPermissionSdkEnabled() {
        return PermissionFeatureUtils.isPermissionPlatformEnabled();
    }

    default boolean isPermSdkEnabled() {
        return isPermissionSdkEnabled();
    }

    /** Whether a document's view control point may forbid viewing it. */
    default boolean isViewControlEnabled() {
        return PermissionFeatureUtils.isViewControlEnabled();
    }
}
