/*
 * Carries the chat page's shared params to its cards as a plain mutable holder: the page fills it
 * through setters and cards read it through getters. Every reference field may stay null and
 * hasHeightOverride starts false, so readers check each value. The bot, the chat param and the
 * extras are kept as functions. Each read therefore invokes them and gets the page's current
 * value, not one captured when the holder was filled.
 */
package app.chat.block;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valreria.evdanix.chat.ChatParam;
import com.valreria.im.bean.bot.BotModel;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * The chat page's global params as its cards read them: the bot the chat is with and what the
 * page was opened with, each read when asked; null when the page gives none.
 */
public class PridaRixParams {
    /**
     * Invoked by the reader, not here; a null provider means the page gave no bot at all.
     */
    private Function0<BotModel> botModelProvider;
    private Function0<ChatParam> chatParamProvider;
    private BlockHost.ChatApi chatApi;
    private String conversationId;
    /**
     * Boxed, so null (no type set) stays distinct from every real type value, including 0.
     */
    private Integer messageType;
    private RecyclerView recyclerView;
    /**
     * A primitive, so it reads false until a setter says otherwise.
     */
    private boolean hasHeightOverride;
    private Function0<Map<String, Object>> extrasProvider;
    /**
     * Typed as Object, so a reader casts it to the config type it expects.
     */
    private Object chatRepoConfig;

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

    @Nullable
    public BlockHost.ChatApi getChatApi() {
        return chatApi;
    }

    public void setChatApi(@Nullable BlockHost.ChatApi chatApi) {
        this.chatApi = chatApi;
    }

    @Nullable
    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(@Nullable String conversationId) {
        this.conversationId = conversationId;
    }

    /** The kind of message the page shows the blocks of. */
    @Nullable
    public Integer getMessageType() {
        return messageType;
    }

    public void setMessageType(@Nullable Integer messageType) {
        this.messageType = messageType;
    }

    /** The message list. */
    @Nullable
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(@Nullable RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Whether the page sets the blocks' height itself. */
    public boolean getHasHeightOverride() {
        return hasHeightOverride;
    }

    public void setHasHeightOverride(boolean hasHeightOverride) {
        this.hasHeightOverride = hasHeightOverride;
    }

    /** The extra params the blocks' reports carry. */
    @Nullable
    public Function0<Map<String, Object>> getExtrasProvider() {
        return extrasProvider;
    }

    public void setExtrasProvider(@Nullable Function0<Map<String, Object>> extrasProvider) {
        this.extrasProvider = extrasProvider;
    }

    /** How the page's message store is set up, handed on to the blocks that load more. */
    @Nullable
    public Object getChatRepoConfig() {
        return chatRepoConfig;
    }

    public void setChatRepoConfig(@Nullable Object chatRepoConfig) {
        this.chatRepoConfig = chatRepoConfig;
    }
}
