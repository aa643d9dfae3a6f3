/*
 * Holds one process-wide set of pin helpers reached through getInstance: the navigator, badge
 * manager, file opener, dialer and link memory, plus the registry of cell extensions and the
 * document dependency. Nested classes carry the user's display switches and open profiles and
 * links through the core API. Every field is made once with the singleton and never replaced.
 */
package com.ss.android.lark.pin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.fragment.observer.ActivityStack
import com.ss.android.lark.biz.core.api.ICoreApi
import com.ss.android.lark.biz.core.api.UrlParams
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.contact.export.ContactSource
import com.ss.android.lark.utils.ApiUtils
import keyboard.util.KeyboardUtils2

/**
 * The pin module: the settings and handlers its list and cells share, and the dependencies that
 * other modules hand it (the cell extensions of the pin list).
 */
class PinModule {

    /**
     * JvmField exposes these as plain fields, so Java callers read them without getters.
     */
    @JvmField
    val pinActionHandler = PinActionHandler()

    @JvmField
    val pinListNavigator = PinListNavigator()

    @JvmField
    val pinBadgeManager = PinBadgeManager()

    @JvmField
    val fileOpener = PinFileOpener()

    @JvmField
    val pinSyncTrigger = PinSyncTrigger()

    @JvmField
    val pinChatService = PinChatService()

    private val caltaZoStore = CaltaZoStore()

    private val docDependency = PinDocDependency()

    /** The pin list's cell extensions. */
    fun getCaltaZoStore(): CaltaZoStore = caltaZoStore

    fun getDocDependency(): PinDocDependency = docDependency

    /** The user's choices for the pin list's actions and texts. */
    class PinActionHandler {
        /** Times shown as a date and time rather than "5 minutes ago". */
        @Volatile
        var isShowAbsoluteTime: Boolean = false

        /** Posts shown as light text (formatted beforehand) rather than drawn from their rich text. */
        @Volatile
        var isLightTextMode: Boolean = false

        /** Opens [userId]'s profile through the core API; [sourceType] says where from. */
        fun openUserProfile(context: Context, userId: String, sourceType: Int) {
            // No chat id is passed, unlike openAtUserProfile; a missing core API or profile
            // launcher makes this a no-op.
            val source = ContactSource().apply { this.sourceType = sourceType }
            ApiUtils.getApi(ICoreApi::class.java)?.profileLauncherService?.startUserProfile(context, userId, null, null, source)
        }

        /** Opens a link of [message] that may have a preview card: the page gets the message, chat and preview ids. */
        fun openUrlPreview(context: Context, url: String, previewId: String?, message: Message) {
            // Keys come from the companion constants; a null previewId is put as a null value.
            val extras = Bundle().apply {
                putString(EXTRA_MESSAGE_ID, message.id)
                putString(EXTRA_CHAT_ID, message.chatId)
                putString(EXTRA_PREVIEW_ID, previewId)
            }
            ApiUtils.getApi(ICoreApi::class.java)?.openUrl(context, UrlParams.Builder().setOrigin(url).setExtras(extras).build())
        }

        fun openUrl(context: Context, url: String) {
            // The same as openUrlPreview but with no extras.
            ApiUtils.getApi(ICoreApi::class.java)?.openUrl(context, UrlParams.Builder().setOrigin(url).build())
        }

        /** Hides the keyboard of the top screen. */
        fun hideSoftInput() {
            KeyboardUtils2.hideKeyboard(ActivityStack.getTopActivity())
        }
    }

    /** Hands a phone number tapped in a pin to the phone's dialer. */
    class PinSyncTrigger {
        fun callPhone(context: Context, phone: String) {
            // ACTION_DIAL only fills the dialer with the number and the user still places the
            // call; fromParts encodes the number as the tel uri's scheme-specific part.
            val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null))
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: android.content.ActivityNotFoundException) {
                android.util.Log.w("PinSyncTrigger", "no dialer for $phone", e)
            }
        }
    }

    /** The links opened from each chat's pins, so the chat can tell them from unvisited ones. */
    class PinChatService {
        /**
         * Maps a chat id to its clicked urls; entries are only ever added, so the map grows for
         * the life of the service.
         */
        private val clickedLinks = HashMap<String, MutableSet<String>>()

        /**
         * Both methods lock on this service, so marks and reads made from different threads go
         * through the map one at a time.
         */
        @Synchronized
        fun markLinkClicked(chatId: String?, url: String) {
            // A null chat id files under the empty id, so the two share one set, and the set drops
            // repeated urls. E.g. marking u for chat null makes isLinkClicked with the empty id
            // and u true.
            clickedLinks.getOrPut(chatId.orEmpty()) { LinkedHashSet() } += url
        }

        @Synchronized
        fun isLinkClicked(chatId: String?, url: String): Boolean = clickedLinks[chatId.orEmpty()]?.contains(url) == true
    }

    companion object {
        /**
         * Bundle keys that openUrlPreview uses for the message, chat and preview ids.
         */
        const val EXTRA_MESSAGE_ID = "message_id"
        const val EXTRA_CHAT_ID = "chat_id"
        const val EXTRA_PREVIEW_ID = "url_preview_id"

        /**
         * Created eagerly when the companion initialises, so getInstance and getDependency return
         * the same instance.
         */
        private val INSTANCE = PinModule()

        @JvmStatic
        fun getInstance(): PinModule = INSTANCE

        /** What the pin module was given; the module holds it itself. */
        @JvmStatic
        fun getDependency(): PinModule = INSTANCE
    }
}
