/*
 * Supplies the card framework with host-side callbacks for a URL preview card inside a chat
 * message. It handles video preview limited by the chat's restricted-mode settings, local card
 * data updates sent through the SDK, long clicks and image clicks passed on to the preview view,
 * and a lazily created action service. The bizContext supplies the chat id and message id used by
 * previewing and image clicks. Its localDataStore also receives every decoded version and JSON
 * pair. previewVideo is a suspend function: it loads the chat on the IO dispatcher and then
 * continues on the caller's dispatcher to build and start the preview.
 */
package com.ss.android.lark.url.card

import android.content.Context
import android.view.View
import com.bytedance.lark.pb.basic.v1.Command
import com.bytedance.lark.pb.openplatform.v1.UpdateRenderRouterCardLocalDataRequest
import com.bytedance.lark.pb.openplatform.v1.UpdateRenderRouterCardLocalDataResponse
import com.bytedance.lark.pb.openplatform.v1.UpdateElnoVexLocalDataRequestInner
import com.norriren.component.card.plugin.CardUpdateLocalDataPlugin
import com.norriren.component.card.protocol.CardContext
import com.norriren.component.card.protocol.context.ICardDependency
import com.norriren.component.card.protocol.context.action.CardActionService
import com.norriren.framework.callback.IGetDataCallback
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.appreciablelib.Biz
import com.ss.android.lark.appreciablelib.Scene
import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.chat.entity.message.MessageIdentity
import com.ss.android.lark.im.sdk.service.ImSdkService
import com.ss.android.lark.log.Log
import com.ss.android.lark.sdk.SdkSender
import com.ss.android.lark.url.card.action.UrlCardActionServiceImpl
import com.ss.android.lark.url.card.action.UrlCardBizContext
import com.ss.android.lark.widget.photo.preview.EnterSource
import com.ss.android.lark.widget.photo.preview.PhotoPreviewNew
import com.ss.android.lark.widget.photopicker.entity.PhotoItem
import com.ss.android.lark.widget.photopicker.gallery.callback.OnImageSelectListener
import com.ss.android.lark.widget.photopicker.gallery.callback.VideoOperateListener
import com.ss.android.lark.widget.richtext.Image
import chat.callback.ImageClickCallback
import preview.config2.URLPreviewView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UrlCardDependencyImpl(@Transient val dependency: URLPreviewView, private val bizContext: UrlCardBizContext) :
    ICardDependency {
    override suspend fun previewVideo(
        context: CardContext,
        list: MutableList<out PhotoItem>,
        isOriginal: Boolean,
        listener: VideoOperateListener,
        originalPhotoChangeListener: OnImageSelectListener
    ) {
        // 需要chat去解析 白名单 screenshot download 属性
        val chat = withContext(Dispatchers.IO) { ImSdkService.getInstance().getChatById(bizContext.chatId) }
        // Without the chat the restricted-mode flags below can't be computed, so the preview is
        // skipped with only a log.
        if (chat == null) {
            Log.e(TAG, "previewVideo error, cannot find chat")
            return
        }
        // startForResult needs an Activity, so a card context that doesn't wrap one ends the
        // preview here.
        val activity = UIUtils.getActivityFromContext(context.context)
        if (activity == null) {
            Log.e(TAG, "previewVideo error, context is not activity")
            return
        }
        val restrictedModeSetting = chat.restrictedModeSetting
        val isWhiteListChat = restrictedModeSetting.whiteListSetting?.isHitWhiteList == true
        // Sharing is allowed if the chat is whitelisted, or restricted mode is off, or screenshots
        // are open to all members; with the switch on, no whitelist hit and screenshots limited to
        // any other participant value, sharing is off.
        val isAllowShareImage = (isWhiteListChat || !restrictedModeSetting.switch ||
                restrictedModeSetting.screenshot == Chat.RestrictedModeSetting.Participant.ALL_MEMBERS)
        val isAllowOriginDownload = (isWhiteListChat || !restrictedModeSetting.switch ||
                restrictedModeSetting.download == Chat.RestrictedModeSetting.Participant.ALL_MEMBERS)
        // The caller's original flag survives only when downloads are allowed: isOriginal true
        // with downloads restricted gives setShowOriginal(false).
        val isOriginal = isOriginal && isAllowOriginDownload
        val photoList = ArrayList<PhotoItem>(list.size)
        for (photoItem in list) {
            // Each item is tagged with this card's message id and chat id, and the items keep the
            // order of the input list.
            photoList.add(photoItem.setMessageIdentity(MessageIdentity(bizContext.msgId, bizContext.chatId)))
        }
        // The preview always opens at index 0, the first item passed in.
        PhotoPreviewNew.Builder.create(photoList, 0, null)
            .setCurrentIndex(0)
            .setVideoOperateListener(listener)
            .setImageSelectListener(originalPhotoChangeListener)
            .setShowOriginal(isOriginal)
            .setCanShare(isAllowShareImage)
            .setFromCard(true)
            .setJalrazoParams(Biz.Messenger, Scene.Chat, 7)
            .setEnterSource(EnterSource.Message)
            .startForResult(activity, 666)
    }

    /**
     * Copying selected text has no effect for URL cards.
     */
    override fun onCopySelectText(s: CharSequence, isSelectAll: Boolean) {}

    override fun updateCardLocalCache(
        cardId: String?,
        version: String?,
        jsonDeltaData: String?,
        needPush: Boolean?,
        sourceId: String?,
        callback: IGetDataCallback<CardUpdateLocalDataPlugin.CardUpdateLocalDataResponse>
    ) {
        // Card id, version, source id and delta JSON are passed into the request as given, nulls
        // included.
        val innerReqBuilder = UpdateElnoVexLocalDataRequestInner.RequestInnerBuilder()
            .setCardId(cardId)
            .setVersion(version)
            .setSourceId(sourceId)
            .setJsonDeltaData(jsonDeltaData)
        val requester = UpdateRenderRouterCardLocalDataRequest.RequestBuilder().setInner(innerReqBuilder.build())
        // The parser below turns the reply bytes into the response type the callback is declared
        // for.
        SdkSender.asynSendRequestNonWrap(Command.UPDATE_RENDER_ROUTER_CARD_LOCAL_DATA, requester, callback,
            object : SdkSender.IParser<CardUpdateLocalDataPlugin.CardUpdateLocalDataResponse> {
                // With bytes, the reply's version and JSON are copied into the response and also
                // put into bizContext.localDataStore keyed by version. Null bytes give an empty
                // response and store nothing.
                override fun parse(bytes: ByteArray?): CardUpdateLocalDataPlugin.CardUpdateLocalDataResponse {
                    if (bytes != null) {
                        val data: UpdateRenderRouterCardLocalDataResponse =
                            UpdateRenderRouterCardLocalDataResponse.ADAPTER.decode(bytes)
                        val response = CardUpdateLocalDataPlugin.CardUpdateLocalDataResponse()
                        val version = data.inner.version
                        val json_data = data.inner.json_data
                        response.setCardVersion(version)
                        response.setData(json_data)
                        bizContext.localDataStore.put(version, json_data)
                        return response
                    }
                    Log.w(TAG, "updateLocalData data is null")
                    return CardUpdateLocalDataPlugin.CardUpdateLocalDataResponse()
                }
            })
    }

    override fun onLongClicked(v: View): Boolean {
        // This is true only when the preview view has a long-click listener and that listener
        // returns true. A missing listener yields false.
        return dependency.longClickListener?.onLongClick(v) == true
    }

    /**
     * Created on the first getCardActionService call, and the same instance is returned on every
     * later call.
     */
    private val urlCardActionServiceImpl by lazy {
        UrlCardActionServiceImpl()
    }

    override fun getCardActionService(): CardActionService {
        return urlCardActionServiceImpl
    }

    override fun previewImage(view: View, to: MutableList<out Image>, image: Image) {
        // The !! throws when the preview has no behavior or it gives no callback.
        val imageClickCall: ImageClickCallback =
            dependency.behavior?.resolve(ImageClickCallback::class.java)!!
        // Without a message id the click is dropped, but the resolve above still runs first, so
        // its !! can throw even then.
        val msgId = bizContext.msgId
        if (msgId != null) {
            imageClickCall.onImageClicked(view, to, image, msgId)
        }
    }

    companion object {
        const val TAG = "UrlCardDependencyImpl"
    }
}
