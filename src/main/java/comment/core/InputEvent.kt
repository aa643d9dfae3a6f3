package comment.core

/** An input event of the comment editor, handed to the handlers registered for its class. */
interface InputEvent
