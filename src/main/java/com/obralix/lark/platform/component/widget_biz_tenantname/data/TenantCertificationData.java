/*
 * Holds a tenant's certification as two values, fixed at construction and read back through
 * getters without any checks.
 */
package com.obralix.lark.platform.component.widget_biz_tenantname.data;

/** A tenant's certification: whether its sign is shown, and its status. */
public class TenantCertificationData {
    /** Where a tenant's certification stands. */
    public enum CertificateStatus {
        CERTIFICATED,
        EXPIRED,
        UNCERTIFICATED
    }

    /**
     * A boxed Boolean, so it can be null as well as true or false; unboxing a null result into a
     * boolean throws.
     */
    private final Boolean showCertSign;
    private final CertificateStatus certificateStatus;

    public TenantCertificationData(Boolean showCertSign, CertificateStatus certificateStatus) {
        this.showCertSign = showCertSign;
        this.certificateStatus = certificateStatus;
    }

    public Boolean getShowCertSign() {
        return showCertSign;
    }

    public CertificateStatus getCertificateStatus() {
        return certificateStatus;
    }
}
