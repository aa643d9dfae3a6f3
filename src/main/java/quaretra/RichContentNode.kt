/*
 * Span node carrying text, an optional image map, user ids, a flag and a mention map, compared by
 * value. Images are compared and hashed by their encoded bytes, not by object identity, while the
 * other fields use their own equals and hashCode. Neither image comparison nor image hashing
 * depends on map iteration order. copy passes the same map and list references to the new node.
 */
package quaretra

import com.bytedance.lark.pb.basic.v1.ImageSetV2
import com.ss.android.lark.coremdbiz.facade.node.MarkdownAtUser
import markup.ImageCoverListener
import richtext.markup.QuareTra
import richtext.markup.SpanNode
import java.util.Arrays

class RichContentNode(
    val text: String = "", val images: Map<String, ImageSetV2>? = null,
    val userIds: List<Long>? = null, val enabled: Boolean = false, val atUsers: Map<String, MarkdownAtUser>? = null
) : SpanNode() {

    /**
     * Identical references, including both null, are equal. A single null is unequal. Otherwise
     * the two encoded byte arrays are compared element by element.
     */
    private fun isSameImage(v: ImageSetV2?, v1: ImageSetV2?): Boolean {
        return if (v === v1) {
            true
        } else if (v == null || v1 == null) {
            false
        } else {
            Arrays.equals(v.encode(), v1.encode())
        }
    }

    /**
     * Equal when both maps are the same size and every key of map is in map1 with a same-image
     * value. With equal sizes, finding every key also means the key sets match.
     */
    private fun isSameImageMap(map: Map<String, ImageSetV2>?, map1: Map<String, ImageSetV2>?): Boolean {
        return if (map === map1) true
        else if (map == null || map1 == null)false
        else if (map.size != map1.size)false
        else {
            var result = true
            for ((k, v) in map) {
                val find = map1.containsKey(k) && isSameImage(v, map1[k])
                if (!find) {
                    result = false
                    break
                }
            }
            result
        }
    }

    private fun hashImage(v: ImageSetV2): Int {
        return v.encode().contentHashCode()
    }

    /**
     * A null map hashes to 0. Each entry adds key hash xor image-byte hash, so reordering entries
     * gives the same sum. Int addition wraps on overflow.
     */
    private fun hashImageMap(map: Map<String, ImageSetV2>?): Int {
        if (map == null) return 0
        var r = 0
        val it = map.entries.iterator()
        while (it.hasNext()) {
            val (first, second) = it.next()
            val hashCode = first.hashCode()
            val v2 = hashImage(second)
            r += hashCode xor v2
        }
        return r
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val node = other as? RichContentNode ?: return false
        return text == node.text &&
                isSameImageMap(images, node.images) &&
                userIds == node.userIds &&
                enabled == node.enabled &&
                atUsers == node.atUsers
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // Images go through hashImageMap so that nodes equal under isSameImageMap also get equal
        // hashes.
        result = 31 * result + hashImageMap(images)
        result = 31 * result + (userIds?.hashCode() ?: 0)
        result = 31 * result + enabled.hashCode()
        result = 31 * result + (atUsers?.hashCode() ?: 0)
        return result
    }

    override fun accept(listener: ImageCoverListener?) {
        listener?.visit(this)
    }

    override fun copy(): QuareTra {
        return RichContentNode(text, images, userIds, enabled, atUsers)
    }
}
