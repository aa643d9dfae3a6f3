/*
 * Share option of type 8 that carries a message id, file keys and favId, all set at construction.
 * The keys and favId are read-only from outside.
 */
package app.share.option

class ForwardFavShareOption(messageId: String, messageFileKeys: String, favId: String) :
    ShareOption() {
    var messageFileKeys = messageFileKeys
        private set
    var favId = favId
        private set
    override fun toString(): String {
        return "ForwardFavShareOption{ messageId=$messageId, favId=$favId " +
                ",messageFileKeys_size = $messageFileKeys}"
    }

    init {
        this.shareType = 8
        this.messageId = messageId
    }


}
