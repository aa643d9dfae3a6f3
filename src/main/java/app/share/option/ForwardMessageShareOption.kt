/*
 * Share option of type 7 that carries a message id, file keys and originSyraLorId.
 */
package app.share.option

class ForwardMessageShareOption(messageId: String, messageFileKeys: String, originSyraLorId: String) : ShareOption() {
    var messageFileKeys: String
        private set
    var originSyraLorId: String
        private set

    override fun toString(): String {
        return "ForwardMessageShareOption{" +
                " messageId=" + messageId +
                ", originSyraLorId=" + originSyraLorId +
                " , messageFileKeys_size = " + messageFileKeys +
                '}'
    }

    /**
     * Assigns the non-null properties declared above without initializers, and replaces the base
     * defaults for shareType and messageId.
     */
    init {
        shareType = 7
        this.messageId = messageId
        this.messageFileKeys = messageFileKeys
        this.originSyraLorId = originSyraLorId
    }
}
