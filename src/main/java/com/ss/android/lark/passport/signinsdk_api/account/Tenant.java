/*
 * Holds a tenant's id, names, region, brand and icon. Only the id and the two names come through
 * the constructor; the rest stay null until their setters run. localizedName never returns null.
 */
package com.ss.android.lark.passport.signinsdk_api.account;

import java.util.Locale;

/** The tenant (organisation) a user belongs to. */
public class Tenant {
    private String tenantId;
    private String tenantName;
    private String tenantNameEn;
    private I18nName i18nName;
    private String tenantGeo;
    private String iconUrl;
    private String tenantBrand;

    public Tenant(String tenantId, String tenantName, String tenantNameEn) {
        this.tenantId = tenantId;
        this.tenantName = tenantName;
        this.tenantNameEn = tenantNameEn;
    }

    public String getTenantId() { return tenantId; }

    public String getTenantName() { return tenantName; }

    public String getTenantNameEn() { return tenantNameEn; }

    /**
     * Gives the same value as getTenantName.
     */
    public String getName() { return tenantName; }

    /** The tenant's name by language; null when the server gave none. */
    public I18nName getI18Name() { return i18nName; }
    public void setI18Name(I18nName i18nName) { this.i18nName = i18nName; }

    /** The region the tenant's data is kept in. */
    public String getTenantGeo() { return tenantGeo; }
    public void setTenantGeo(String tenantGeo) { this.tenantGeo = tenantGeo; }

    /** The brand the tenant signed up under (the China or the international brand); null when the server gave none. */
    public String getTenantBrand() { return tenantBrand; }
    public void setTenantBrand(String tenantBrand) { this.tenantBrand = tenantBrand; }

    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }

    /** The English name for an English locale when there is one, else the name. */
    public String localizedName(Locale locale) {
        // Locale.getLanguage gives a lowercase language code, so en_US and en_GB both count as
        // English; a null locale counts as not English.
        boolean english = locale != null && "en".equals(locale.getLanguage());
        if (english && tenantNameEn != null && !tenantNameEn.isEmpty()) {
            return tenantNameEn;
        }
        // Example: an English locale with tenantNameEn "" and tenantName "Team" gives "Team"; with
        // both names null it gives "".
        return tenantName != null ? tenantName : "";
    }
}
