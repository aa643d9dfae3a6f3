/*
 * Holds five document permission flags, each false by default and settable only inside this class,
 * and hands them to the base class through getObjects as one array.
 */
package permission.state

import params.ParamsBase

class PermissionState2 : ParamsBase() {
    /**
     * 是否允许下载
     */
    var allowDownload: Boolean = false
        get() = field
        private set

    /**
     * 是否允许打印
     */
    var allowPrint: Boolean = false
        get() = field
        private set

    /**
     * 是否允许复制
     */
    var allowCopy: Boolean = false
        get() = field
        private set

    /**
     * 是否允许分享
     */
    var allowShare: Boolean = false
        get() = field
        private set

    /**
     * 是否允许页面被编辑
     */
    var allowEdit: Boolean = false
        get() = field
        private set

    /**
     * The flags always come in the same order: download, print, copy, share, edit.
     */
    override fun getObjects(): Array<Any> {
        return arrayOf(allowDownload, allowPrint, allowCopy, allowShare, allowEdit)
    }

}
