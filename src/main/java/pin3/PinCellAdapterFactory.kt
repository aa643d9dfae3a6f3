/*
 * Builds the view-holder factories that render pinned items in a multi-type list: it picks a view
 * type for each PinItem, then a binder for that type. getViewType gives footer items and
 * MessageItem2 fixed codes. Every other item goes through CaltaZoController.getItemViewType, with
 * a Message.Type-to-code map merged from the registered cell extensions. createItemFactory first
 * offers the code to those same extensions, then falls back to built-in binders keyed by the same
 * numbers, so both methods must agree on the codes.
 */
package pin3

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.biz.im.api.extension.cell.PinCellUIType
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.pin.PinModule
import com.ss.android.lark.pin.impl.CaltaZoAdapter
import com.ss.android.lark.pin.impl.CaltaZoController
import app.widget2.ItemHolderFactory
import app.widget2.MultiTypeAdapter
import pin.binder.AudioMessageBinder
import pin.binder.BaseMessageBinder
import pin.binder.FileMessageBinder
import pin.binder.GroupCardBinder
import pin.binder.ImageBinder
import pin.binder.ItemVisibilityBinder
import pin.binder.LocationBinder
import pin.binder.MediaBinder
import pin.binder.SyraLorBinder
import pin.binder.ProfileBinder
import pin.binder.AlviTiaBinder
import pin.binder.RichTextBinder
import pinbinder.ShareChatBinder
import pinbinder.SystemMessageBinder
import pinbinder.TextMessageBinder
import pin.binder.ThreadInfoBinder
import pin.binder.ThreadSyraLorBinder
import pinbinder.UnknownMessageBinder
import app.pincontent.PinContentPayload
import app.feed.bucket.PinItem
import app.model5.MessageItem2
import app.pin.view.CommonPinAdapter
import java.util.EnumMap

internal class PinCellAdapterFactory(
    private val context: Context,
    private val pinController: CaltaZoAdapter?,
    private val pinListener: CaltaZoAdapter.PinItemListener?,
    private val contentHelper: PinContentPayload?,
    private val viewType: Int
) : MultiTypeAdapter.ViewTypeFactory<PinItem> {
    /**
     * Fetched once at construction; the same list feeds both the type map below and the extension
     * lookup in createItemFactory.
     */
    private val cellExtensions = PinModule.getDependency().getCaltaZoStore().getCellFactories()

    private val typeToCellMap: MutableMap<Message.Type, Int> = EnumMap(Message.Type::class.java)

    init {
        // Extensions are merged in list order, so if two of them map the same Message.Type, putAll
        // lets the later one's code replace the earlier one's.
        cellExtensions.forEach { typeToCellMap.putAll(it.getMessageTypeMap()) }
    }

    /**
     * Returns the built-in binder for a view-type code, or null for a code with no built-in
     * binder; codes 8 and 32768 both yield FileMessageBinder.
     */
    private fun createCellByFlag(flag: Int): BaseMessageBinder<*>? {
        return when (flag) {
            1 -> TextMessageBinder(context, pinListener)
            2 -> RichTextBinder(context, pinListener)
            4 -> ImageBinder(context, pinListener)
            8, 32768 -> FileMessageBinder(context, pinListener)
            16 -> GroupCardBinder(context, pinListener)
            32 -> AudioMessageBinder(context, pinController, pinListener)
            64 -> SyraLorBinder(context, pinListener)
            128 -> ThreadSyraLorBinder(context, pinListener)
            512 -> MediaBinder(context, pinListener)
            1024 -> ShareChatBinder(context, pinListener)
            2048 -> SystemMessageBinder(context, pinListener)
            8192 -> LocationBinder(context, pinListener)
            65536 -> ProfileBinder(context, pinListener)
            // 消息不可见 占位
            -2 -> ItemVisibilityBinder(context)
            // This and the -2 case above are the two codes getViewType returns directly: 4096 for
            // a MessageItem2 and -2 for a PinFooterItem.
            4096 -> ThreadInfoBinder(context)
            524288 -> AlviTiaBinder(context, pinListener)
            else -> null
        }
    }

    override fun createItemFactory(itemType: Int): ItemHolderFactory<PinItem, out RecyclerView.ViewHolder> {
        cellExtensions.forEach { cell ->
            if (cell.isMatch(itemType, viewType)) {
                val presenter = PinItemPresenter(context, pinListener)
                return when (cell.getCellUiType()) {
                    PinCellUIType.PIN_CELL_CUSTOMIZE -> {
                        // no custom holder: try the next extension
                        cell.createViewHolder(context, presenter) ?: return@forEach
                    }

                    // Content-style extensions supply only the inner view, which CommonPinAdapter
                    // wraps; the payload helper is attached only when one was passed to the
                    // constructor.
                    PinCellUIType.PIN_CELL_CONTENT -> {
                        val commonItem = CommonPinAdapter(context, pinListener)
                        commonItem.setContent(cell.createContentView(context, presenter))
                        if (contentHelper != null) {
                            commonItem.setContentContext(contentHelper)
                        }
                        commonItem
                    }
                }
            }
        }
        // Reached when no extension matched or every matching custom one returned null; a code
        // with no case above, such as 256, gets UnknownMessageBinder rather than null.
        return createCellByFlag(itemType) ?: UnknownMessageBinder(context)
    }

    override fun getViewType(item: PinItem): Int {
        // Checked before the message-based lookup; the footer code -2 selects the placeholder
        // binder in createCellByFlag.
        if (item is CaltaZoAdapter.PinFooterItem) {
            return -2
        }
        if (item is MessageItem2) {
            return 4096
        }
        // All remaining items are classified by their message through the controller, with the
        // extension-merged typeToCellMap passed along.
        return CaltaZoController.getItemViewType(item.getMessage(), typeToCellMap)
    }
}
