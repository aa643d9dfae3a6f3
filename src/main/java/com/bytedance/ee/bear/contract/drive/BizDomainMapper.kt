/*
 * Every function takes either a mount point string or a token type code. The mount-point functions
 * share the same comparisons, so a null or unknown mount point always lands on the documents'
 * side: the CCM domain, the FILE policy type and the CCM action names.
 */
package com.bytedance.ee.bear.contract.drive

import app.docs2.DocType2
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.BizDomain
import com.ss.android.lark.security.compliance.api.model.filepolicy.FileBizDomain

/**
 * Maps a drive file's mount point (where the file lives: "im_file" for a chat's file, "email",
 * "calendar", "todo", anything else the documents' space) to the business domain, the policy type
 * and the file policy points that the permission checks use.
 */
object BizDomainMapper {
    private const val MOUNT_IM = "im_file"

    private fun isIm(mountPoint: String?) = mountPoint == MOUNT_IM

    /**
     * For example, "calendar" gives FileBizDomainCALENDAR here, but DocType2.FILE from
     * toPolicyTypeByName and CCM_FILE_DOWNLOAD from downloadActionName.
     */
    @JvmStatic
    fun toBizDomainByType(mountPoint: String?): BizDomain = when (mountPoint) {
        MOUNT_IM -> BizDomain.FileBizDomainIM
        "email" -> BizDomain.FileBizDomainMAIL
        "calendar" -> BizDomain.FileBizDomainCALENDAR
        "todo" -> BizDomain.FileBizDomainTODO
        else -> BizDomain.FileBizDomainCCM
    }

    /** The domain of a token type (a [DocType2] code): a chat's file, else the documents. */
    @JvmStatic
    fun toBizDomain(tokenType: Int): BizDomain =
        if (tokenType == DocType2.IM_MSG_FILE.code) BizDomain.FileBizDomainIM else BizDomain.FileBizDomainCCM

    @JvmStatic
    fun toPolicyTypeByName(mountPoint: String?): DocType2 = if (isIm(mountPoint)) DocType2.IM_MSG_FILE else DocType2.FILE

    @JvmStatic
    fun toPolicyType(tokenType: Int): DocType2 = DocType2.typeOf(tokenType)

    /**
     * For example, "im_file" gives DocType2.IM_MSG_FILE.code, and null gives DocType2.FILE.code.
     */
    @JvmStatic
    fun policyCodeOf(mountPoint: String?): Int = toPolicyTypeByName(mountPoint).code

    @JvmStatic
    fun toFileBizDomain(mountPoint: String?): FileBizDomain = when (toBizDomainByType(mountPoint)) {
        BizDomain.FileBizDomainIM -> FileBizDomain.FileBizDomainIM
        BizDomain.FileBizDomainMAIL -> FileBizDomain.FileBizDomainMAIL
        BizDomain.FileBizDomainCALENDAR -> FileBizDomain.FileBizDomainCALENDAR
        BizDomain.FileBizDomainTODO -> FileBizDomain.FileBizDomainTODO
        BizDomain.FileBizDomainCCM -> FileBizDomain.FileBizDomainCCM
        // toBizDomainByType never returns FileBizDomainOPENPLATFORM, but an exhaustive when over
        // the enum still needs a branch for it.
        BizDomain.FileBizDomainOPENPLATFORM -> FileBizDomain.FileBizDomainUNKNOWN
    }

    @JvmStatic
    fun downloadActionName(mountPoint: String?): String = if (isIm(mountPoint)) "IM_MSG_FILE_DOWNLOAD" else "CCM_FILE_DOWNLOAD"

    @JvmStatic
    fun copyActionName(mountPoint: String?): String = if (isIm(mountPoint)) "IM_MSG_FILE_COPY" else "CCM_CONTENT_COPY"

    @JvmStatic
    fun uploadActionName(mountPoint: String?): String = if (isIm(mountPoint)) "IM_MSG_FILE_UPLOAD" else "CCM_FILE_UPLOAD"
}
