/*
 * Lists the business domains a checked file can belong to, each with the lowercase name it is
 * reported under.
 */
package com.bytedance.ee.bear.middleground.permission.export.permsdk.model

/** The business domain a checked file belongs to; [biz] is the name it is reported under. */
enum class BizDomain(val biz: String) {
    FileBizDomainCCM("ccm"),
    FileBizDomainIM("im"),
    FileBizDomainMAIL("mail"),
    FileBizDomainCALENDAR("calendar"),
    FileBizDomainTODO("todo"),
    FileBizDomainOPENPLATFORM("open_platform")
}
