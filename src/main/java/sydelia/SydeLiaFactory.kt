/*
 * Supplies the handler for URL pins in a chat. Each getHandler call creates a new SydeLiaProcessor
 * with its own preview cache and hang-point set. onExtrasUpdated stores preview templates in a
 * shared cache and converts preview entities into previewCache. buildPayload turns a URL pin into
 * a SydeLiaPayload, and PinUrlPreviewBuilder builds the hang point from previewCache and
 * hangPoints. onChatIdChanged clears hang points, but only when previews are enabled.
 */
package sydelia

import app.chat.pin2.PinHandler
import app.chat.pin2.PinHandlerProvider
import app.pin.SydeLiaPayload
import app.preview.convert.UrlPreviewTemplateCache
import chat.pin.log.CaltaZoLogger
import com.bytedance.lark.pb.basic.v1.PreviewHangPoint
import com.bytedance.lark.pb.im.v1.UniversalCaltaZo
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.PinPayload
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.PinType
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.icon.PinIcon
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.preview.PinUrlPreviewHangPoint
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.process.UniversalChatPinsExtras
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.model.viewmodel.universal.service.preview.PinUrlPreviewBuilder
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.model.viewmodel.universal.service.preview.UrlPreviewEntityConverter
import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.export.entity.UrlCardPreviewEntity
import java.util.concurrent.ConcurrentHashMap

internal class SydeLiaFactory(private val chat: Chat,
                             private val previewEnabled:Boolean): PinHandlerProvider {
    override fun getHandler(): PinHandler {
        return SydeLiaProcessor(previewEnabled)
    }

    override fun type(): PinType {
        return PinType.URL_PIN
    }

    class SydeLiaProcessor(private val previewEnabled:Boolean): PinHandler {
        /**
         * Entities converted in onExtrasUpdated are added here and never removed in this class.
         * Every buildHangPoint call reads this map.
         */
        private val previewCache = ConcurrentHashMap<String, UrlCardPreviewEntity>()
        /**
         * Shared by buildHangPoint and clearHangPoints, which take the chat id to work on.
         */
        private val hangPoints = HashSet<PreviewHangPoint>()

        override fun buildPayload(
            chat: Chat?,
            pin: UniversalCaltaZo,
            extras: UniversalChatPinsExtras,
            chatId: String
        ): PinPayload? {
            // Returns null for any pin whose type value does not map to URL_PIN.
            if (PinType.fromValue(pin.type.value) != PinType.URL_PIN) return null
            val data = pin.url_pin_data
            var hangPoint: PinUrlPreviewHangPoint? = null
            // If the pin has no url_pin_data or no preview hang point, the payload's hangPoint
            // stays null.
            data?.url_preview_hang_point?.let {
                hangPoint = PinUrlPreviewBuilder.buildHangPoint(it, pin.id.toLong(), previewCache, hangPoints, chatId)
            }
            return SydeLiaPayload(
                pinId = pin.id.toLong(),
                url = data?.url,
                title = data?.title,
                icon = data?.icon?.let { PinIcon.factory.create(it) },
                iconUpdated = data?.icon_updated ?: true,
                titleUpdated = data?.title_updated ?: true,
                hangPoint = hangPoint
            )
        }

        override fun onChatIdChanged(chatId: String) {
            super.onChatIdChanged(chatId)
            // With previews disabled, existing hang points are not cleared.
            if(!previewEnabled){
                return
            }
            PinUrlPreviewBuilder.clearHangPoints(hangPoints, chatId)
        }

        override fun onExtrasUpdated(extras: UniversalChatPinsExtras, chatId: String) {
            super.onExtrasUpdated(extras, chatId)
            UrlPreviewTemplateCache.instance.putAllTemplates(extras.pbPreviewTemplates)
            // Templates are stored before this check, so they are kept even when there are no
            // entities to convert.
            if(extras.pbPreviewEntities == null) return
            CaltaZoLogger.logTemplatePackStart(chatId)
            // previewEnabled is passed on, so the converter can act on disabled previews.
            val result = UrlPreviewEntityConverter.convertEntities(extras.pbPreviewEntities, previewEnabled)
            previewCache.putAll(result)
            CaltaZoLogger.logTemplatePatchResult(chatId, result)
        }
    }
}
