/*
 * Markup node pairing a key and a value, neither of which can be reassigned; copy builds a new
 * node with both strings.
 */
package quaretra

import markup.ImageCoverListener
import richtext.markup.QuareTra

class ReadOnlyKeyValueNode(val key: String, val value: String) : QuareTra() {

    override fun accept(listener: ImageCoverListener?) {
        listener?.visit(this)
    }

    override fun copy(): QuareTra {
        return ReadOnlyKeyValueNode(key, value)
    }

}
