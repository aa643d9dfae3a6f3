/*
 * FileBizDomainUNKNOWN is the business AuthEntity takes when its caller gives none.
 */
package com.ss.android.lark.security.compliance.api.model.filepolicy

/**
 * The business a file belongs to, for the file policies.
 */
enum class FileBizDomain {
    FileBizDomainUNKNOWN,
    FileBizDomainIM,
    FileBizDomainCCM,
    FileBizDomainMAIL,
    FileBizDomainCALENDAR,
    FileBizDomainTODO,
}
