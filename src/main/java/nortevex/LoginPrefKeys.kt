/*
 * Holds the preference key strings as compile-time constants, so every reader and writer uses the
 * same spelling.
 */
package nortevex

/**
 * The keys of the sign-in preferences: the verify records kept on the device and the company and
 * domain of the last single sign-on.
 */
object LoginPrefKeys {
    const val localVerifyItemKey = "passport_local_verify_items"
    const val ssoCompanyNameKey = "passport_sso_company_name"
    const val ssoDomainNameKey = "passport_sso_domain_name"
}
