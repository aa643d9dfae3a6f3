package security.compliance.network

import domainconfig.DomainConfigProvider

/**
 * Scs 模块域名配置适配
 */
object SecurityDomainUrls {

    /**
     * 获取 security_and_compliance 业务方域名，并统一拼接 https 前缀
     *
     * @return 包含 https 前缀的完整域名
     */
    fun getSecurityAndComplianceUrl(): String {
        // The domain is used as-is after the prefix, so a null or empty lookup still yields a
        // string starting with https.
        return "https://${DomainConfigProvider.getService().getDomain("security_and_compliance")}"
    }

    /**
     * 获取域名，并统一拼接 https 前缀
     *
     * @param domainName 业务方域名 key
     * @return 包含 https 前缀的完整域名
     */
    fun getDomainUrl(domainName: String): String {
        return "https://${DomainConfigProvider.getService().getDomain(domainName)}"
    }

    /**
     * 获取域名 URL，如果域名为空则返回 null；域名不以 http 开头时补上 https 前缀
     *
     * @param domainName 业务方域名 key
     * @return 完整域名，或 null
     */
    fun getDomainUrlOrNull(domainName: String): String? {
        // Unlike the two methods above, an empty domain gives null, and a value already carrying a
        // scheme is kept unchanged.
        val domain = DomainConfigProvider.getService().getDomain(domainName)
        return if (domain.isNullOrEmpty()) {
            null
        } else {
            // Any value beginning with http passes, so both http and https domains are returned
            // without a second prefix.
            if (domain.startsWith("http")) {
                domain
            } else {
                "https://$domain"
            }
        }
    }

    /**
     * 获取登录限制域名，如果域名为空则返回 null
     *
     * @return 包含 https 前缀的完整域名，或 null
     */
    fun getLoginRestrictionUrl(): String? {
        // This always adds https, even when the configured value already carries a scheme.
        val domain = DomainConfigProvider.getService().getDomain("security_login_restriction")
        return if (domain.isNullOrEmpty()) {
            null
        } else {
            "https://$domain"
        }
    }
}
