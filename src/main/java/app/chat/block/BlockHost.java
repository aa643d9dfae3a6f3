/*
 * Mutable holder of what a chat page lends to the blocks of a message. The page fills the
 * providers and handlers it supports through setters, and each getter returns what was set or
 * null; showAvatar defaults to false. The message, subtitle and chat state are given as functions,
 * so blocks read their current values when they call them rather than a copy taken at setup.
 */
package app.chat.block;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valreria.evdanix.chat.ChatParam;
import com.valreria.im.bean.message.Message;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The chat page a message's blocks are shown in, as the blocks reach it: its global params
 * (the bot and what it was opened with), the message, and what the blocks may ask of the page. The page sets
 * what it offers; what it leaves unset is null.
 */
public class BlockHost extends PridaRixParams {

    /** The chat's own objects the blocks read. */
    public interface ChatApi {
        /**
         * Null when the chat has no params to offer.
         */
        @Nullable
        ChatParam getChatParam();

        /**
         * Not nullable, unlike the chat param.
         */
        BubbleConfig getBubbleConfig();
    }

    /** The message list the bubbles are in. */
    public interface BubbleConfig {
        /**
         * Null when the list is not available.
         */
        @Nullable
        RecyclerView getRecyclerView();
    }

    /** The chat page's state as the blocks read it. */
    public interface ChatState {
        /** Whether the markdown tables the blocks show keep a header row. */
        boolean isTableHeaderEnabled();
    }

    /** Does what a long press on the message does (its menu). */
    public interface LongClickHandler {
        void performLongClick();
    }

    /**
     * Every handler and provider starts null until the page sets it, so blocks must check before
     * invoking.
     */
    private Function1<Boolean, Unit> onVisibilityChanged;
    private Function0<Unit> onRefresh;
    /**
     * Called each time a block needs the message, so it yields the current one.
     */
    private Function0<Message> messageProvider;
    private Function0<String> subtitleProvider;
    /**
     * Null when the page offers no long-press action.
     */
    private LongClickHandler longClickHandler;
    /**
     * Null until the page sets it.
     */
    private Fragment fragment;
    /**
     * False unless the page sets it.
     */
    private boolean showAvatar;
    private Function0<ChatState> chatStateProvider;

    /** The page's current state, read when asked. */
    @Nullable
    public Function0<ChatState> getChatStateProvider() {
        return chatStateProvider;
    }

    /**
     * Passing null withdraws the provider, and blocks then get null from the getter.
     */
    public void setChatStateProvider(@Nullable Function0<ChatState> chatStateProvider) {
        this.chatStateProvider = chatStateProvider;
    }

    /** Told when the block's view is shown (true) or hidden. */
    @Nullable
    public Function1<Boolean, Unit> getOnVisibilityChanged() {
        return onVisibilityChanged;
    }

    /**
     * Function1 and Function0 are Kotlin function types, so Java pages pass lambdas that return
     * Unit.INSTANCE.
     */
    public void setOnVisibilityChanged(@Nullable Function1<Boolean, Unit> onVisibilityChanged) {
        this.onVisibilityChanged = onVisibilityChanged;
    }

    /** Asks the page to show the block anew. */
    @Nullable
    public Function0<Unit> getOnRefresh() {
        return onRefresh;
    }

    public void setOnRefresh(@Nullable Function0<Unit> onRefresh) {
        this.onRefresh = onRefresh;
    }

    @Nullable
    public Function0<Message> getMessageProvider() {
        return messageProvider;
    }

    /**
     * Blocks call the provider rather than keep a message, so replacing it changes what later
     * calls return.
     */
    public void setMessageProvider(@Nullable Function0<Message> messageProvider) {
        this.messageProvider = messageProvider;
    }

    /** The line the page shows under the bot's name. */
    @Nullable
    public Function0<String> getSubtitleProvider() {
        return subtitleProvider;
    }

    public void setSubtitleProvider(@Nullable Function0<String> subtitleProvider) {
        this.subtitleProvider = subtitleProvider;
    }

    @Nullable
    public LongClickHandler getLongClickHandler() {
        return longClickHandler;
    }

    public void setLongClickHandler(@Nullable LongClickHandler longClickHandler) {
        this.longClickHandler = longClickHandler;
    }

    @Nullable
    public Fragment getFragment() {
        return fragment;
    }

    /**
     * The fragment is held strongly, for as long as this host is referenced.
     */
    public void setFragment(@Nullable Fragment fragment) {
        this.fragment = fragment;
    }

    /** Whether the page shows avatars beside the messages. */
    public boolean getShowAvatar() {
        return showAvatar;
    }

    /**
     * Read by blocks at layout time; changing it does not by itself redraw anything already shown.
     */
    public void setShowAvatar(boolean showAvatar) {
        this.showAvatar = showAvatar;
    }
}
