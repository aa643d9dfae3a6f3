/*
 * Tells DiffUtil how two snapshots of a Document list differ, so only changed rows update. Items
 * are matched by token. A matched pair counts as unchanged only when every displayed field checked
 * here is equal, including title, icons, tag info, secret label, owner and status. A null list
 * counts as empty, and the class is open so subclasses can change either check.
 */
package ui.list

import androidx.recyclerview.widget.DiffUtil
import com.bytedance.ee.bear.list.dto.Document

open class DocumentDiffCallback(private val oldList: List<Document>?, private val newList: List<Document>?) : DiffUtil.Callback() {

    /**
     * A null list reports size 0, so DiffUtil treats a null-to-list change as pure insertions and
     * the reverse as pure removals.
     */
    override fun getNewListSize(): Int {
        return newList?.size ?: 0
    }

    override fun getOldListSize(): Int {
        return oldList?.size ?: 0
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // The guard keeps the indexing below off null or empty lists. If such a pair is ever asked
        // about, false treats it as changed.
        if (oldList.isNullOrEmpty() || newList.isNullOrEmpty()) {
            return false
        }

        val oldObj = oldList[oldItemPosition]
        val newObj = newList[newItemPosition]

        // Fields are compared with ==, so null equals null and objects use their equals. DiffUtil
        // calls this only for pairs that areItemsTheSame matched. A false result marks the row
        // changed and makes the adapter rebind it; a rise in the visit count alone is enough.
        return oldObj.getThumbnail() == newObj.getThumbnail()
                && oldObj.isLocked() == newObj.isLocked()
                && oldObj.getTitle() == newObj.getTitle()
                && oldObj.isOwner() == newObj.isOwner()
                && oldObj.getUpdateTime() == newObj.getUpdateTime()
                && oldObj.isPinned() == newObj.isPinned()
                && oldObj.isShortcut() == newObj.isShortcut()
                && oldObj.getIconType() == newObj.getIconType()
                && oldObj.isOffline() == newObj.isOffline()
                && oldObj.getFavoriteTag() == newObj.getFavoriteTag()
                && oldObj.getTagInfo().getStarTag() == newObj.getTagInfo().getStarTag()
                && oldObj.getTagInfo().getDialogType() == newObj.getTagInfo().getDialogType()
                && oldObj.getTagInfo().getDialogText() == newObj.getTagInfo().getDialogText()
                && oldObj.getRightIcon() == newObj.getRightIcon()
                && oldObj.getRightIconUrl() == newObj.getRightIconUrl()
                && oldObj.isPinned() == newObj.isPinned()
                && oldObj.isTemplate() == newObj.isTemplate()
                && oldObj.getSubtitle() == newObj.getSubtitle()
                && oldObj.getIconKey() == newObj.getIconKey()
                && oldObj.getIconUrl() == newObj.getIconUrl()
                && oldObj.getIconToken() == newObj.getIconToken()
                && oldObj.getIconSource() == newObj.getIconSource()
                && oldObj.getSecretLabel() == newObj.getSecretLabel()
                && oldObj.getSecretLevel() == newObj.getSecretLevel()
                && oldObj.getSecretLabelId() == newObj.getSecretLabelId()
                && oldObj.getSecretColor() == newObj.getSecretColor()
                && oldObj.getCreatorName() == newObj.getCreatorName()
                && oldObj.getSubType() == newObj.getSubType()
                && oldObj.getDocType() == newObj.getDocType()
                && oldObj.isExternal() == newObj.isExternal()
                && oldObj.isDeleted() == newObj.isDeleted()
                && oldObj.getUrl() == newObj.getUrl()
                && oldObj.getOwnerName() == newObj.getOwnerName()
                && oldObj.getOwnerType() == newObj.getOwnerType()
                && oldObj.getStatus() == newObj.getStatus()
                && oldObj.getOriginType() == newObj.getOriginType()
                && oldObj.getOriginToken() == newObj.getOriginToken()
                && oldObj.getVisitCount() == newObj.getVisitCount()
                && oldObj.getSpaceId() == newObj.getSpaceId()
                && oldObj.isCrossTenant() == newObj.isCrossTenant()
                && oldObj.getTenantName() == newObj.getTenantName()
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (oldList.isNullOrEmpty() || newList.isNullOrEmpty()) {
            return false
        }

        val oldObj = oldList[oldItemPosition]
        val newObj = newList[newItemPosition]

        // The token is the identity key. A document with the same token is treated as the same
        // row, which may move or update, while a new token means a removal plus an insertion.
        return oldObj.getToken() == newObj.getToken()
    }
}
