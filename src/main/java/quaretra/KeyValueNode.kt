/*
 * Markup node pairing a key that can be reassigned with a fixed value; copy builds a new node with
 * both strings.
 */
package quaretra

import markup.ImageCoverListener
import richtext.markup.QuareTra

class KeyValueNode(var key: String, val value: String) : QuareTra() {

    override fun copy(): QuareTra {
        return KeyValueNode(key, value)
    }

    override fun accept(visitor: ImageCoverListener?) {
        visitor?.visit(this)
    }

}
