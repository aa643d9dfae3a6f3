package com.ss.android.lark.passport.signinsdk_api.account;

import java.util.Locale;

/** The tenant (organisation) a user belongs to. */
public class Tenant {
    private String tenantId;
    private String tenantName;
    private String tenantNameEn;

    public Tenant(String tenantId, String tenantName, String tenantNameEn) {
        this.tenantId = tenantId;
        this.tenantName = tenantName;
        this.tenantNameEn = tenantNameEn;
    }

    public String getTenantId() { return tenantId; }

    public String getTenantName() { return tenantName; }

    public String getTenantNameEn() { return tenantNameEn; }

    /** The English name for an English locale when there is one, else the name. */
    public String localizedName(Locale locale) {
        boolean english = locale != null && "en".equals(locale.getLanguage());
        if (english && tenantNameEn != null && !tenantNameEn.isEmpty()) {
            return tenantNameEn;
        }
        return tenantName != null ? tenantName : "";
    }
}
