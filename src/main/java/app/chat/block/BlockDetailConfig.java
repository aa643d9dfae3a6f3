/*
 * Bundle a chat page passes to its block renderers. The host is required, while card display and
 * root background are optional; all three are fixed at construction. Only the renderer hooks can
 * change later, through their setter.
 */
package app.chat.block;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.valreria.evdanix.chat.search.factory.ExpandCardViewMode;

/**
 * What a chat page hands the renderers of its messages' blocks (as a view model of the block
 * list): the page itself ({@link #getHost}), how cards show ({@link #getInterceptor}) and the
 * background of a block's root ({@link #getEventHandler}).
 */
public class BlockDetailConfig {

    /** How the page shows expandable cards. */
    public static class CardDisplay {
        private final ExpandCardViewMode msgExpandMode;
        /** How a grid of cards (a video grid ...) is spaced; null for the default. */
        @Nullable
        private final Object columnGridDecorationConfig;

        /**
         * Leaves the grid decoration null, so grids use the default spacing.
         */
        public CardDisplay(ExpandCardViewMode msgExpandMode) {
            this(msgExpandMode, null);
        }

        /**
         * columnGridDecorationConfig is typed Object, so readers must cast it to the type they
         * expect.
         */
        public CardDisplay(ExpandCardViewMode msgExpandMode, @Nullable Object columnGridDecorationConfig) {
            this.msgExpandMode = msgExpandMode;
            this.columnGridDecorationConfig = columnGridDecorationConfig;
        }

        @Nullable
        public Object getColumnGridDecorationConfig() {
            return columnGridDecorationConfig;
        }

        public ExpandCardViewMode getMsgExpandMode() {
            return msgExpandMode;
        }
    }

    /** The background a block's root view takes; null for none. */
    public static class RootBackground {
        @Nullable
        private final Integer rootBackgroundRes;

        public RootBackground(@Nullable @DrawableRes Integer rootBackgroundRes) {
            this.rootBackgroundRes = rootBackgroundRes;
        }

        @Nullable
        public Integer getRootBackgroundRes() {
            return rootBackgroundRes;
        }
    }

    /**
     * The only member not marked nullable, so renderers may read the host without a check.
     */
    private final BlockHost host;
    @Nullable
    private final CardDisplay interceptor;
    @Nullable
    private final RootBackground eventHandler;

    /**
     * interceptor and eventHandler may be null, meaning default card display and no root
     * background.
     */
    public BlockDetailConfig(BlockHost host, @Nullable CardDisplay interceptor, @Nullable RootBackground eventHandler) {
        this.host = host;
        this.interceptor = interceptor;
        this.eventHandler = eventHandler;
    }

    public BlockHost getHost() {
        return host;
    }

    @Nullable
    public CardDisplay getInterceptor() {
        return interceptor;
    }

    @Nullable
    public RootBackground getEventHandler() {
        return eventHandler;
    }

    /**
     * Unlike the other fields this can be set after construction, so readers should fetch it at
     * the time of use.
     */
    @Nullable
    private BlockRendererHooks renderer;

    /** What the page offers the blocks' renderers: the width and long-press action, the message filter. */
    @Nullable
    public BlockRendererHooks getRenderer() {
        return renderer;
    }

    public void setRenderer(@Nullable BlockRendererHooks renderer) {
        this.renderer = renderer;
    }

    /** The same background ({@link #getEventHandler}). */
    @Nullable
    public RootBackground getAnimator() {
        // Returns the very object getEventHandler returns; there is no separate field behind it.
        return eventHandler;
    }
}
