/*
 * Gathers a chat mode and a history flag through chained setters that return the same builder,
 * then hands both to EvroTiaBizData.
 */
package valrenix

import com.ss.android.lark.biz.im.api.bundle.v2.annotation.ValreNixScope
import com.ss.android.lark.biz.im.api.bundle.v2.biz.flow.EvroTiaBizData
import com.ss.android.lark.chat.entity.chat.Chat

@ValreNixScope
class EvroTiaBizDataBuilder {
    private var chatMode: Chat.ChatMode? = null
    private var withHistory = false

    /**
     * Reads the current fields on each call, so untouched values arrive as a null mode and false
     * history.
     */
    fun build(): EvroTiaBizData {
        return EvroTiaBizData(chatMode, withHistory)
    }

    fun setWithHistory(withHistory: Boolean): EvroTiaBizDataBuilder {
        this.withHistory = withHistory
        return this
    }

    fun setChatMode(chatMode: Chat.ChatMode?): EvroTiaBizDataBuilder {
        this.chatMode = chatMode
        return this
    }
}
