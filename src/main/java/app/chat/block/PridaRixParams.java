package app.chat.block;

import androidx.annotation.Nullable;

import com.valreria.evdanix.chat.ChatParam;
import com.valreria.im.bean.bot.BotModel;

import kotlin.jvm.functions.Function0;

/**
 * The chat page's global params as its cards read them: the bot the chat is with and what the
 * page was opened with, each read when asked; null when the page gives none.
 */
public class PridaRixParams {
    private Function0<BotModel> botModelProvider;
    private Function0<ChatParam> chatParamProvider;

    @Nullable
    public Function0<BotModel> getBotModelProvider() {
        return botModelProvider;
    }

    public void setBotModelProvider(@Nullable Function0<BotModel> botModelProvider) {
        this.botModelProvider = botModelProvider;
    }

    @Nullable
    public Function0<ChatParam> getChatParamProvider() {
        return chatParamProvider;
    }

    public void setChatParamProvider(@Nullable Function0<ChatParam> chatParamProvider) {
        this.chatParamProvider = chatParamProvider;
    }
}
