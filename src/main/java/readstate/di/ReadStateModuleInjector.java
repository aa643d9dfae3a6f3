/*
 * Static member-injection helpers for ReadStateModule, each writing one collaborator into one
 * public field of the module and replacing whatever that field held.
 */
package readstate.di;

import com.ss.android.lark.readstate.ReadStateModule;

import chat.callbacks.MessageSender2;
import chat.callbacks.ChatterActionHandler;
import chat.callbacks.DingStatusProvider;

public final class ReadStateModuleInjector {

    /**
     * Method names differ from the fields they set: injectReader fills readStateFactory,
     * injectWriter fills readStateRouter and injectStore fills readStateListener.
     */
    public static void injectReader(ReadStateModule readStateModule, MessageSender2 messageSender) {
        readStateModule.readStateFactory = messageSender;
    }

    public static void injectWriter(ReadStateModule readStateModule, ChatterActionHandler chatterActionHandler) {
        readStateModule.readStateRouter = chatterActionHandler;
    }

    public static void injectStore(ReadStateModule readStateModule, DingStatusProvider dingStatusProvider) {
        readStateModule.readStateListener = dingStatusProvider;
    }
}
