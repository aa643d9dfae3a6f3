/*
 * Bundles what a chat page hands its block renderers into two optional holders that cannot be
 * changed. ActionData pairs a nullable code with a long-press callback. FilterData pairs a message
 * predicate with a text supplier. Every field is final and set only by its constructor, with no
 * setters, so a page that wants other hooks builds a new object. Either holder may be null, and so
 * may each value inside one, so a reader checks both levels before use.
 */
package app.chat.block;

import androidx.annotation.Nullable;

import com.valreria.im.bean.message.Message;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * What a chat page offers its blocks' renderers beyond {@link BlockHost}: the width blocks lay out in
 * and the long-press action ({@link #getActionData}), and which messages the list holds
 * ({@link #getFilterData}).
 */
public class BlockRendererHooks {

    /** The width blocks lay out in (null: the screen's) and what a long press on a block does. */
    public static class ActionData {
        @Nullable
        private final Integer code;
        /**
         * Held as a function and run only when a caller invokes it; when it is null, the caller
         * has nothing to run.
         */
        @Nullable
        private final Function0<Unit> onAction;

        public ActionData(@Nullable Integer code, @Nullable Function0<Unit> onAction) {
            this.code = code;
            this.onAction = onAction;
        }

        @Nullable
        public Integer getCode() {
            return code;
        }

        @Nullable
        public Function0<Unit> getOnAction() {
            return onAction;
        }
    }

    /** Whether a message is in the page's list, and the list's signature. */
    public static class FilterData {
        @Nullable
        private final Function1<Message, Boolean> messageFilter;
        /**
         * A supplier, so the text is built each time it is invoked and reflects the page's state
         * at that moment, not at construction.
         */
        @Nullable
        private final Function0<String> textProvider;

        public FilterData(@Nullable Function1<Message, Boolean> messageFilter, @Nullable Function0<String> textProvider) {
            this.messageFilter = messageFilter;
            this.textProvider = textProvider;
        }

        @Nullable
        public Function1<Message, Boolean> getMessageFilter() {
            return messageFilter;
        }

        @Nullable
        public Function0<String> getTextProvider() {
            return textProvider;
        }
    }

    @Nullable
    private final ActionData actionData;
    @Nullable
    private final FilterData filterData;

    public BlockRendererHooks(@Nullable ActionData actionData, @Nullable FilterData filterData) {
        this.actionData = actionData;
        this.filterData = filterData;
    }

    @Nullable
    public ActionData getActionData() {
        return actionData;
    }

    @Nullable
    public FilterData getFilterData() {
        return filterData;
    }
}
