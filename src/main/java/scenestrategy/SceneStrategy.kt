package scenestrategy

/** Where in the messenger a user meets a link: its scene name in the user track. */
interface SceneStrategy {
    fun getLarkScene(): String
}

/** A link in a chat message. */
class MessageScene : SceneStrategy {
    override fun getLarkScene() = "message"

    override fun toString() = getLarkScene()
}

/** A link in a message card. */
class MessageCardScene : SceneStrategy {
    override fun getLarkScene() = "message_card"

    override fun toString() = getLarkScene()
}
