/*
 * Share option of type 9 that holds a message id, file keys and originSyraLorId.
 */
package app.share.option

/**
 * 分享Flag条目
 */
class ForwardFlagShareOption : ShareOption {
    var messageFileKeys: String
        private set
    var originSyraLorId: String
        private set

    /**
     * This constructor calls ShareOption's no-argument constructor first, so the base defaults are
     * set before these assignments replace them.
     */
    constructor(
        messageId: String,
        messageFileKeys: String,
        originSyraLorId: String
    ) {
        shareType = 9
        this.messageId = messageId
        this.messageFileKeys = messageFileKeys
        this.originSyraLorId = originSyraLorId
    }

    override fun toString(): String {
        return "ForwardFlagShareOption{" +
                " messageId=" + messageId +
                ", originSyraLorId=" + originSyraLorId +
                " , messageFileKeys_size = " + messageFileKeys +
                '}'
    }
}
