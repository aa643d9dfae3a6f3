package album

import album.preload.AlbumTraceInfo
import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import android.content.Intent
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.valreria.platform.api.PhotoPermissionApi
import com.valreria.platform.model.album.AlbumSelectItem
import com.valreria.platform.model.album.AlbumSettingConfig
import com.valreria.utils.logger.FLogger
import contract.StartActivityContract
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Opens the album's pick page ([PhotoPermissionApi], after its read permission check) and hands
 * what was picked on. The pick page answers RESULT_OK with [EXTRA_SELECT_ITEM] (the first item)
 * and [EXTRA_MULTI_SELECT_ITEM] (all of them); any other answer is a cancel.
 */
class AlbumHelper {
    private class Observer(
        val from: String,
        val onCanceled: () -> Unit,
        val onSingle: ((AlbumSelectItem) -> Unit)?,
        val onMulti: ((AlbumMultiSelectItem) -> Unit)?,
    )

    private val observers = WeakHashMap<Fragment, MutableList<Observer>>()

    /** Opens the album now; the item picked goes to [onResultGot]. */
    fun pickSingleAlbumItem(fragment: Fragment, from: String, onResultGot: (AlbumSelectItem) -> Unit) {
        open(fragment, AlbumSettingConfig(), null, {}, {}) { deliver(listOf(Observer(from, {}, onResultGot, null)), it) }
    }

    /** Opens the album now; the items picked go to [onResultGot]. */
    fun pickMultiAlbumItems(fragment: Fragment, from: String, onResultGot: (AlbumMultiSelectItem) -> Unit) {
        open(fragment, AlbumSettingConfig(), null, {}, {}) { deliver(listOf(Observer(from, {}, null, onResultGot)), it) }
    }

    /** Hands each single pick of the albums that [openAlbumPicker] opens for [fragment] to [onResultGot]. */
    fun observeSingleAlbumResult(fragment: Fragment, from: String, onCanceled: () -> Unit, onResultGot: (AlbumSelectItem) -> Unit) {
        observers.getOrPut(fragment) { mutableListOf() }.add(Observer(from, onCanceled, onResultGot, null))
    }

    /** Hands each multiple pick of the albums that [openAlbumPicker] opens for [fragment] to [onResultGot]. */
    fun observeMultiAlbumResult(fragment: Fragment, from: String, onCanceled: () -> Unit, onResultGot: (AlbumMultiSelectItem) -> Unit) {
        observers.getOrPut(fragment) { mutableListOf() }.add(Observer(from, onCanceled, null, onResultGot))
    }

    /**
     * Opens the album for [fragment] with [config]; the bot and conversation go to the album's
     * events, [extBundle] to the pick page. [onOpenFailed] runs when the read permission is refused
     * or the fragment has no activity; the result goes to the fragment's observers.
     */
    fun openAlbumPicker(
        fragment: Fragment,
        config: AlbumSettingConfig,
        onOpenSuccess: () -> Unit,
        onOpenFailed: () -> Unit,
        botId: String?,
        conversationId: String?,
        conversationType: Int,
        where: String?,
        from: String,
        extBundle: Bundle?,
    ) {
        val extra = Bundle().apply {
            extBundle?.let(::putAll)
            putString(EXTRA_FROM, from)
            putString("where", where)
            putString("bot_id", botId)
            putString("conversation_id", conversationId)
            putInt("conversation_type", conversationType)
        }
        ServiceManager.get().getService(PhotoPermissionApi::class.java)
            ?.registerAlbumCallback(AlbumTraceInfo(botId, from, conversationId))
        open(fragment, config, extra, onOpenSuccess, onOpenFailed) { deliver(observers[fragment].orEmpty().toList(), it) }
    }

    private fun open(
        fragment: Fragment,
        config: AlbumSettingConfig,
        extra: Bundle?,
        onOpenSuccess: () -> Unit,
        onOpenFailed: () -> Unit,
        onResult: (ActivityResult) -> Unit,
    ) {
        val activity = fragment.activity
        val api = ServiceManager.get().getService(PhotoPermissionApi::class.java)
        if (activity == null || api == null) {
            FLogger.e(TAG, "no album: activity $activity, service $api")
            onOpenFailed()
            return
        }
        api.checkImageReadPermission(fragment, activity, false, false, false) { granted ->
            if (!granted || activity.isFinishing) {
                onOpenFailed()
                return@checkImageReadPermission
            }
            var launcher: ActivityResultLauncher<Intent>? = null
            launcher = activity.activityResultRegistry.register(
                "album_pick_" + requestCount.incrementAndGet(),
                StartActivityContract()
            ) { result ->
                launcher?.unregister()
                onResult(result)
            }
            api.openAlbumWithBundle(activity, launcher, config, extra)
            onOpenSuccess()
        }
    }

    private fun deliver(targets: List<Observer>, result: ActivityResult) {
        val data = result.data
        if (result.resultCode != Activity.RESULT_OK || data == null) {
            targets.forEach { it.onCanceled() }
            return
        }
        @Suppress("DEPRECATION")
        val single = data.getSerializableExtra(EXTRA_SELECT_ITEM) as? AlbumSelectItem
        @Suppress("DEPRECATION")
        val multi = data.getSerializableExtra(EXTRA_MULTI_SELECT_ITEM) as? AlbumMultiSelectItem
        targets.forEach { observer ->
            FLogger.i(TAG, "album result for ${observer.from}")
            single?.let { observer.onSingle?.invoke(it) }
            multi?.let { observer.onMulti?.invoke(it) }
        }
    }

    companion object {
        private const val TAG = "AlbumHelper"
        const val EXTRA_FROM = "from"
        const val EXTRA_SELECT_ITEM = "album_select_item"
        const val EXTRA_MULTI_SELECT_ITEM = "album_multi_select_item"
        private val requestCount = AtomicInteger()
    }
}
