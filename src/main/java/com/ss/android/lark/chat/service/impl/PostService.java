/*
 * Loads message reply threads and prepares post media. loadMessages asks the injected ReplyLoader
 * for replies, and parseReplies turns the response into a sorted MessageInfo list. filterRemoved
 * then drops removed replies other than the root before the list reaches the caller's callback.
 * uploadImages uploads each path in order through the chat core image dependency and turns each
 * upload result into an Image sized from the local file. extractVideoFrames computes one cover
 * frame for each distinct video path.
 */
package com.ss.android.lark.chat.service.impl;

import com.bytedance.lark.pb.basic.v1.Entity;
import com.bytedance.lark.pb.basic.v1.Message;
import com.bytedance.lark.pb.basic.v1.SyncDataStrategy;
import com.bytedance.lark.pb.im.v1.GetRepliesRequest;
import com.bytedance.lark.pb.im.v1.GetRepliesResponse;
import com.norriren.framework.callback.Entity.ErrorResult;
import com.norriren.framework.callback.IGetDataCallback;
import com.norriren.framework.callback.OnUpdateProgressListener;
import com.ss.android.lark.appreciablelib.Biz;
import com.ss.android.lark.appreciablelib.Scene;
import com.ss.android.lark.chat.core.api.ChatCoreModule;
import com.ss.android.lark.chat.entity.chatter.ChatChatterInfo;
import com.ss.android.lark.chat.entity.message.MessageInfo;
import com.ss.android.lark.chat.service.MessageMediaService;
import com.ss.android.lark.chat.service.ReplyLoader;
import com.ss.android.lark.image.entity.Image;
import com.ss.android.lark.keyboard.dtocompat.FrameInfo;
import com.ss.android.lark.keyboard.dtocompat.VideoInfo;
import com.ss.android.lark.parser.internal.EntityChatterParser;
import com.ss.android.lark.parser.internal.MessageInfoParser;
import com.ss.android.lark.parser.internal.ModelParserMessage;
import com.ss.android.lark.passportc.dwarf.UserScope;
import com.ss.android.lark.utils.ImageUtils;
import com.ss.android.lark.utils.rxjava.LarkRxSchedulers;
import com.ss.android.lark.videosend.tools.VideoCoverManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.net2.NamePair;

@UserScope
public class PostService implements MessageMediaService {

    /**
     * Injected loader, used only by fetchReplies to run the GetRepliesRequest.
     */
    private final ReplyLoader remoteApi;

    @Inject
    public PostService(final ReplyLoader remoteApi) {
        this.remoteApi = remoteApi;
    }

    /**
     * Puts the root id first and then the child ids, so the root message is parsed with its
     * replies. Each parsed message is paired with its raw protobuf, looked up by id in
     * entity.messages, and with the chatter info shared by all replies. Quasi messages are
     * appended only when parseQuasiMessageInfo returns non-null. The final sort uses MessageInfo's
     * natural order, so the order in which items were added does not affect the result.
     */
    private static List parseReplies(final GetRepliesResponse replyInfo) {
        List<String> ids = new ArrayList<>();
        ids.add(replyInfo.root_id);
        ids.addAll(replyInfo.child_ids);
        Entity entity = replyInfo.entity;
        Map<String, Message> messagePbMap = entity.messages;
        List<com.ss.android.lark.chat.entity.message.Message> messages = ModelParserMessage.parseMessages(entity, ids);
        ChatChatterInfo chatChatterInfo = EntityChatterParser.parseChatterInfo(entity, true, "PostService::getMessageReplies");
        List<MessageInfo> replies = new ArrayList<>();
        for (com.ss.android.lark.chat.entity.message.Message message : messages) {
            replies.add(MessageInfoParser.parse(message, messagePbMap.get(message.getId()), entity, chatChatterInfo));
        }
        for (com.ss.android.lark.chat.entity.message.Message quasiMessage
                : ModelParserMessage.parseQuasiMessages(entity, entity.quasi_messages).values()) {
            MessageInfo quasiMessageInfo = ModelParserMessage.parseQuasiMessageInfo(quasiMessage, entity, chatChatterInfo);
            if (quasiMessageInfo != null) {
                replies.add(quasiMessageInfo);
            }
        }
        Collections.sort(replies);
        return replies;
    }

    /**
     * Emits exactly one Image and then completes. namePair.name serves both as the file to measure
     * and as the only URL, and namePair.value becomes the token. Example: if the size read is {0,
     * 300}, the image is 80 wide and 300 high.
     */
    private static ObservableSource<Image> buildImageSource(final NamePair namePair) {
        return Observable.create(new ObservableOnSubscribe<Image>() {
            @Override
            public void subscribe(ObservableEmitter<Image> e) throws Exception {
                int[] size = ImageUtils.getImageSize(namePair.name);
                // Fall back to 80 when the size can't be read
                int width = size[0] > 0 ? size[0] : 80;
                int height = size[1] > 0 ? size[1] : 80;
                Image image = new Image();
                image.setWidth(width);
                image.setHeight(height);
                image.setToken(namePair.value);
                image.setUrls(Collections.singletonList(namePair.name));
                e.onNext(image);
                e.onComplete();
            }
        });
    }

    /**
     * Adapter passed by method reference to the second concatMap in uploadImages.
     */
    private static ObservableSource<Image> toImageSource(final NamePair namePair) throws Exception {
        return buildImageSource(namePair);
    }

    @Override
    public Observable<Map<String, FrameInfo>> extractVideoFrames(final List<VideoInfo> videoInfos) {
        // Keyed by video path, so a repeated path is computed only once: infos with paths a, b, a
        // give two entries. The map is emitted once and the stream completes, so empty input emits
        // an empty map. No scheduler is set here, so cover extraction runs on the subscribing
        // thread.
        return Observable.create(new ObservableOnSubscribe<Map<String, FrameInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, FrameInfo>> e) throws Exception {
                Map<String, FrameInfo> frameInfos = new HashMap<>();
                for (VideoInfo videoInfo : videoInfos) {
                    String path = videoInfo.getPath();
                    if (frameInfos.containsKey(path)) {
                        continue;
                    }
                    VideoCoverManager.CoverInfo2 coverInfo = VideoCoverManager.getVideoCover(ChatCoreModule.getChatCoreDependency().getContext(), path);
                    frameInfos.put(path, new FrameInfo(coverInfo.path, coverInfo.width, coverInfo.height));
                }
                e.onNext(frameInfos);
                e.onComplete();
            }
        });
    }

    /**
     * Changes the given list in place and returns that same list. A removed message is dropped
     * unless its id equals rootId, so a deleted root still heads the thread. Removal goes through
     * the iterator so the loop can delete while it walks.
     */
    private static List filterRemoved(final String rootId, final List<MessageInfo> messageInfos) throws Exception {
        Iterator<MessageInfo> iterator = messageInfos.iterator();
        while (iterator.hasNext()) {
            MessageInfo item = iterator.next();
            if (item.getMessage().isRemoved() && !item.getMessage().getId().equals(rootId)) {
                iterator.remove();
            }
        }
        return messageInfos;
    }


    private void fetchReplies(final String messageId, final boolean forceServer, final IGetDataCallback<List<MessageInfo>> callback) {
        // forceServer true selects FORCE_SERVER; otherwise the LOCAL strategy is used.
        SyncDataStrategy dataStrategy = forceServer ? SyncDataStrategy.FORCE_SERVER : SyncDataStrategy.LOCAL;
        GetRepliesRequest.Builder request = new GetRepliesRequest.Builder().syncDataStrategy(dataStrategy).messageId(messageId);
        // parseReplies is handed to the loader as the converter that produces the list delivered
        // to callback.
        remoteApi.loadReplies(request, response -> parseReplies(response), callback);
    }

    /**
     * Bridges the callback to the emitter: success emits the list as one item, and an error
     * forwards the exception carried by the ErrorResult.
     */
    private void emitReplies(final String messageId, final boolean forceServer, final ObservableEmitter emitter) throws Exception {
        fetchReplies(messageId, forceServer, new IGetDataCallback<List<MessageInfo>>() {
            @Override
            public void onError(ErrorResult errorResult) {
                emitter.onError(errorResult.getException());
            }

            @Override
            public void onSuccess(List<MessageInfo> messageInfos) {
                emitter.onNext(messageInfos);
            }
        });
    }

    /**
     * messageId is also used as filterRemoved's rootId, so the message whose replies are loaded is
     * kept even when it is marked removed.
     */
    @Override
    public void loadMessages(final String messageId, final boolean forceServer, final IGetDataCallback<List<MessageInfo>> callback) {
        // Errors, including those thrown by filterRemoved, go to callback.onError. Parsing and
        // filtering run on the io scheduler, while the callback runs on whatever thread the
        // emission arrives on.
        Observable.create(e -> emitReplies(messageId, forceServer, e))
                .map(messageInfos -> filterRemoved(messageId, (List<MessageInfo>) messageInfos))
                .subscribeOn(LarkRxSchedulers.io())
                .subscribe(callback::onSuccess, error -> callback.onError(new ErrorResult(error.getMessage())));
    }

    /**
     * concatMap keeps the results in path order and starts uploads one at a time. An error from
     * any upload or image build ends the stream, and an empty path list completes without
     * emitting.
     */
    @Override
    public Observable<Image> uploadImages(List<String> paths, final boolean restrictions,
                                          final boolean isReEdit, final OnUpdateProgressListener listener,
                                          final Biz biz, final Scene scene) {
        return Observable.fromIterable(paths)
                .concatMap(path -> requestImage(restrictions, isReEdit, listener, biz, scene, path))
                .concatMap(PostService::toImageSource)
                .subscribeOn(LarkRxSchedulers.io());
    }

    /**
     * Uses the chat core context and passes true as the fifth uploadImage argument. The NamePair
     * emitted by the returned source is what toImageSource converts into an Image.
     */
    private static ObservableSource<NamePair> requestImage(final boolean restrictions, final boolean isReEdit,
                                                 final OnUpdateProgressListener listener,
                                                 final Biz biz, final Scene scene, final String path) throws Exception {
        return ChatCoreModule.getChatCoreDependency().getImageDependency().
                uploadImage(ChatCoreModule.getChatCoreDependency().getContext(), path, restrictions, isReEdit, true, listener, biz, scene);
    }
}
