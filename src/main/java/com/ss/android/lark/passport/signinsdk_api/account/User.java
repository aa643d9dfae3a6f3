/*
 * Carries a signed-in account's identity, session data and tenant details as plain nullable fields
 * with independent setters. Nothing keeps tenantId, tenant and tenantBrand in step with each other
 * or with the tenant's own fields. Apart from getI18Name, every getter returns the field as
 * stored.
 */
package com.ss.android.lark.passport.signinsdk_api.account;

import java.util.Locale;
import java.util.Map;

/** A signed-in account: who the user is and the session it holds. */
public class User {
    private String userId;
    private String tenantId;
    private String userName;
    private String userNameEn;
    private String avatarUrl;
    private String avatarKey;
    private String session;
    private String sessionUuid;
    /**
     * The map is returned and stored as given, without copying, so changes a caller makes to it
     * are seen here.
     */
    private Map<String, String> sessionWithDomainMap;
    private String userUnit;
    private String userGeo;
    private String tenantIconUrl;
    private String tenantCode;
    private String idpType;
    private Tenant tenant;
    private I18nName i18nName;
    private String tenantBrand;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getTenantId() { return tenantId; }
    public void setTenantId(String tenantId) { this.tenantId = tenantId; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getUserNameEn() { return userNameEn; }
    public void setUserNameEn(String userNameEn) { this.userNameEn = userNameEn; }
    public String getAvatarUrl() { return avatarUrl; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
    public String getAvatarKey() { return avatarKey; }
    public void setAvatarKey(String avatarKey) { this.avatarKey = avatarKey; }
    public String getSession() { return session; }
    public void setSession(String session) { this.session = session; }
    public String getSessionUuid() { return sessionUuid; }
    public void setSessionUuid(String sessionUuid) { this.sessionUuid = sessionUuid; }
    public Map<String, String> getSessionWithDomainMap() { return sessionWithDomainMap; }
    public void setSessionWithDomainMap(Map<String, String> map) { this.sessionWithDomainMap = map; }
    public String getUserUnit() { return userUnit; }
    public void setUserUnit(String userUnit) { this.userUnit = userUnit; }
    public String getUserGeo() { return userGeo; }
    public void setUserGeo(String userGeo) { this.userGeo = userGeo; }
    public String getTenantIconUrl() { return tenantIconUrl; }
    public void setTenantIconUrl(String tenantIconUrl) { this.tenantIconUrl = tenantIconUrl; }
    public String getTenantCode() { return tenantCode; }
    public void setTenantCode(String tenantCode) { this.tenantCode = tenantCode; }
    /** The identity provider the user signed in through, if any. */
    public String getIdpType() { return idpType; }
    public void setIdpType(String idpType) { this.idpType = idpType; }
    public Tenant getTenant() { return tenant; }
    public void setTenant(Tenant tenant) { this.tenant = tenant; }
    /** The user's name by language; empty names when the server gave none. */
    public I18nName getI18Name() { return i18nName != null ? i18nName : new I18nName(); }
    public void setI18Name(I18nName i18nName) { this.i18nName = i18nName; }
    /**
     * Gives the same value as getUserName.
     */
    public String getName() { return userName; }
    /** The brand of the user's tenant (the China or the international brand). */
    public String getTenantBrand() { return tenantBrand; }
    public void setTenantBrand(String tenantBrand) { this.tenantBrand = tenantBrand; }

    /** The English name for an English locale when there is one, else the name. */
    public String localizedDisplayName(Locale locale) {
        // Matches on the lowercase language code from Locale.getLanguage, so any English region
        // counts; a null locale never does.
        boolean english = locale != null && "en".equals(locale.getLanguage());
        // Example: Locale.US with userNameEn "Ann" and userName "An Li" gives "Ann";
        // Locale.FRENCH, or an empty userNameEn, gives "An Li".
        if (english && userNameEn != null && !userNameEn.isEmpty()) {
            return userNameEn;
        }
        // Falls back to "" rather than null when userName is unset, as on a freshly made User.
        return userName != null ? userName : "";
    }
}
