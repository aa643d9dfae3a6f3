/*
 * Markup node for a group mention (id, name, count) that visitors can dispatch on and that can be
 * copied; toString, hashCode and equals all read the same three-value array.
 */
package quaretra

import com.ss.android.ugc.bytex.kt_intermediate.lib.CheckNpe
import markup.ImageCoverListener
import richtext.markup.QuareTra
import java.util.Objects

class AtUserGroupNode(
    val groupId: Long,
    val groupName: String,
    val count: Int
) : QuareTra() {

    override fun accept(visitor: ImageCoverListener?) {
        visitor?.visit(this)
    }

    override fun copy(): QuareTra {
        return AtUserGroupNode(groupId, groupName, count)
    }

    /**
     * Holds the field order for toString, hashCode and equals; a new field must be added here for
     * all three to see it.
     */
    private fun values(): Array<Any> = arrayOf(groupId, groupName, count)

    override fun toString(): String {
        return CheckNpe.toStringFormat("AtUserGroupNode:%s,%s,%s", values())
    }

    override fun hashCode(): Int {
        return Objects.hash(*values())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AtUserGroupNode) return false
        val otherValues = other.values()
        val myValues = values()

        return CheckNpe.checkEqual(otherValues, myValues)
    }
}
