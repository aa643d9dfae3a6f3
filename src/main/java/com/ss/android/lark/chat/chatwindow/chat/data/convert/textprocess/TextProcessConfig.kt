/*
 * A namespace for text-processing settings, holding the IntProvider interface.
 */
package com.ss.android.lark.chat.chatwindow.chat.data.convert.textprocess

/** What the chat's text processing is configured with. */
object TextProcessConfig {
    /** Gives a number when asked (such as the width a message's content may take now); null when it is not known. */
    fun interface IntProvider {
        /**
         * As an operator, a provider p is called as p(), and as a fun interface it can be written
         * as a lambda.
         */
        operator fun invoke(): Int?
    }
}
