/*
 * Singleton that answers share-panel configuration queries. Each boolean query is a direct call to
 * one static feature check, evaluated afresh on every call with no caching here.
 * filterSecretLevels likewise hands its list to SecretApprovalHelper. getSceneName is the only
 * method with logic of its own: it reads the leader permission center setting and picks the
 * Chinese, Japanese or English URL by the current language tag.
 */
package permission9;

import android.text.TextUtils;

import com.bytedance.ee.bear.appsetting.AppSettings;
import com.bytedance.ee.bear.contract.LanguageProvider;
import com.bytedance.ee.bear.middleground.permission.PermissionFeatureUtils;
import com.bytedance.ee.bear.middleground.permission.external.EntityType;
import com.bytedance.ee.bear.middleground.permission.external.SceneType;
import com.bytedance.ee.bear.middleground.permission.leader.LeaderPermCenterConfig;
import com.bytedance.ee.bear.middleground.permission.secret.SecretApprovalHelper;
import com.bytedance.ee.bear.secret.SecretLevel;
import com.bytedance.ee.util.algorithm.StringUtils2;

import doc.permission.SharePasswordUtils;

import log3.BearLogger;

import settings.PermissionConfig;

import java.util.List;
import java.util.Locale;

import org.koin.java.KoinJavaComponent;

class PermissionConfigImpl implements PermissionConfig {
    private PermissionConfigImpl() {
    }

    /**
     * Lazy holder; class initialization builds the single instance on the first getInstance call.
     */
    private static class ConfigHolder {
        private static final PermissionConfigImpl instance = new PermissionConfigImpl();
    }

    public static PermissionConfig getInstance() {
        return ConfigHolder.instance;
    }

    @Override
    public boolean isExternalShareAllowed() {
        return PermissionFeatureUtils.isDlpUploadControlEnabled();
    }

    @Override
    public boolean isLinkShareAllowed() {
        return PermissionFeatureUtils.isShowThirdChannel2();
    }

    @Override
    public boolean isCopyAllowed() {
        return PermissionFeatureUtils.isLeaderAuthorizeEnabled();
    }

    @Override
    public boolean isDownloadAllowed() {
        return PermissionFeatureUtils.isPermissionPlatformEnabled();
    }

    @Override
    public boolean isPrintAllowed() {
        // Unlike its neighbours, this query comes from SharePasswordUtils rather than
        // PermissionFeatureUtils.
        return SharePasswordUtils.isIxnoTiaWithPasswordEnabled();
    }

    @Override
    public List<SecretLevel> filterSecretLevels(List<SecretLevel> secretLevels, SceneType sceneType, EntityType entityType) {
        // The list, scene and entity type are passed through unchanged, and the helper's result is
        // returned as it is.
        return SecretApprovalHelper.filterLevelsForScene(secretLevels, sceneType, entityType);
    }

    @Override
    public boolean isCommentAllowed() {
        return PermissionFeatureUtils.isAuditControlEnabled();
    }

    @Override
    public boolean isInviteAllowed() {
        return PermissionFeatureUtils.isSinglePageOwnerEnabled();
    }

    @Override
    public boolean isSecretEnabled() {
        return PermissionFeatureUtils.isDlpEnabled();
    }

    @Override
    public boolean isEditAllowed() {
        return PermissionFeatureUtils.isOfflineScreenShotPermissionEnabled();
    }

    @Override
    public boolean isFolderShareAllowed() {
        return PermissionFeatureUtils.canKpViewCopy2();
    }

    @Override
    public String getSceneName() {
        String url = "";
        // Passes a new LeaderPermCenterConfig as the default value for the leader_perm_center
        // setting.
        LeaderPermCenterConfig leaderPermCenterConfig = AppSettings.getInstance().getSetting("leader_perm_center", LeaderPermCenterConfig.class, new LeaderPermCenterConfig());
        // Logs the whole config, so the URL chosen below can be traced back to it.
        BearLogger.infoTagged("PermissionApiConfigImpl", "getLeaderPermHelpUrl()...config = " + StringUtils2.stringify(leaderPermCenterConfig));
        // Exact match against Locale.CHINESE.getLanguage(), which is "zh"; a region-qualified tag
        // such as "zh-CN" does not match and falls through to the English URL.
        if (TextUtils.equals(KoinJavaComponent.<LanguageProvider>get(LanguageProvider.class).getLanguageTag(), Locale.CHINESE.getLanguage())) {
            url = leaderPermCenterConfig.getCn_url();
        } else if (TextUtils.equals(KoinJavaComponent.<LanguageProvider>get(LanguageProvider.class).getLanguageTag(), Locale.JAPANESE.getLanguage())) {
            url = leaderPermCenterConfig.getJp_url();
        } else {
            url = leaderPermCenterConfig.getEn_url();
        }
        // TextUtils.isEmpty is also true for null, so a missing URL in the config comes back as ""
        // and this method never returns null.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url;
    }

    @Override
    public boolean isWatermarkEnabled() {
        return PermissionFeatureUtils.isDocMonitorByMailboxEnabled();
    }

    @Override
    public boolean isRetentionEnabled() {
        return PermissionFeatureUtils.isOptimizeLinkShareEnabled();
    }

    @Override
    public boolean isAdminOnlyShare() {
        return PermissionFeatureUtils.isTransferOwnershipEnabled();
    }

    @Override
    public boolean isMultiShareEnabled() {
        return PermissionFeatureUtils.isDocxBaseEnabled();
    }

    @Override
    public boolean isSupportedRole(int role) {
        // The role is passed straight to the feature check, which alone decides whether it is
        // supported.
        return PermissionFeatureUtils.isShowNewSharePanel(role);
    }

    @Override
    public boolean isOfflineEnabled() {
        return PermissionFeatureUtils.isTnsBlockEnabled();
    }

    @Override
    public boolean isTemplateEnabled() {
        return PermissionFeatureUtils.isWikiShowChannel();
    }
}
