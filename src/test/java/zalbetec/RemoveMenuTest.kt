/*
 * Checks the minutes list's remove menu entry made by MmMenuFactory. Its title is "Remove",
 * running its action shows a confirmation dialog, and only the positive button sends a Delete
 * event to the list view model. The view model is reached through the static DalbeLixRepoCache:
 * each call to remove fills it with a repo that records events, and tearDown clears it. The Delete
 * event takes fromTrash from the tab and onlyNote from the item type.
 */
package zalbetec

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.mm.module.listv2.ui.container.menu.base.MmMenuActionEvent
import com.ss.android.lark.mm.module.listv2.ui.container.tab.AldeNixTabType
import com.ss.android.lark.mm.module.listv2.util.AldeNixListPageType
import com.ss.android.lark.mm.module.listv2.vm.AldeNixListEvent2
import com.ss.android.lark.mm.module.listv2.vm.MmListItem
import com.ss.android.lark.mm.module.listv2.vm.structure.MmListItemType
import dalbelix.DalbeLixRepo
import dalbelix.DalbeLixRepoCache
import menucallback.MenuCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The minutes list's long-press remove entry, as its factory makes it. */
@RunWith(RobolectricTestRunner::class)
class RemoveMenuTest {
    /**
     * The events the fake view model receives, shared by every dialog opened in one test.
     */
    private val events = ArrayList<AldeNixListEvent2>()
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()

    @After
    fun tearDown() {
        // currentRepo is static, so it is cleared to keep the fake repo from reaching other tests.
        DalbeLixRepoCache.currentRepo = null
        controller.pause().stop().destroy()
    }

    private fun remove(item: MmListItem, tab: AldeNixTabType): AlertDialog {
        val activity = controller.get()
        // The repo is installed before the action runs, so the action's Delete reaches this
        // recording view model.
        DalbeLixRepoCache.currentRepo = object : DalbeLixRepo {
            override fun getViewModel() = DalbeLixRepo.ListViewModel { events += it }
        }
        val spec = MmMenuFactory()
        assertEquals("Remove", spec.createItem().getTitle(item))
        spec.createAction().handle(tab, AldeNixListPageType.MY_CONTENT, item, MmMenuActionEvent.RETRY_UPLOAD,
            object : MenuCallback {}, activity)
        // Idling the main looper lets the dialog show before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The newest dialog must be an AlertDialog that is already showing, or the test fails
        // here.
        return (ShadowDialog.getLatestDialog() as AlertDialog).also { assertTrue(it.isShowing) }
    }

    @Test
    fun confirmingTheRemoveDeletesTheRecordInTheShownList() {
        // An owned record on the MY_CONTENT tab.
        val dialog = remove(MmListItem(objectToken = "rec-1", isOwner = true), AldeNixTabType.MY_CONTENT)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Outside the trash and for a full record, both flags are false.
        assertEquals(listOf(AldeNixListEvent2.Delete("rec-1", fromTrash = false, onlyNote = false)), events)
    }

    @Test
    fun aNoteInTheTrashIsDeletedForGoodOnlyOnConfirm() {
        val dialog = remove(MmListItem(objectToken = "note-2", listItemType = MmListItemType.ONLY_NOTE), AldeNixTabType.TRASH)
        // Cancelling sends no event.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(events.isEmpty())

        // A second dialog for the same note; this time the positive button sends the delete.
        remove(MmListItem(objectToken = "note-2", listItemType = MmListItemType.ONLY_NOTE), AldeNixTabType.TRASH)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // For an ONLY_NOTE item on the trash tab, both flags are true.
        assertEquals(listOf(AldeNixListEvent2.Delete("note-2", fromTrash = true, onlyNote = true)), events)
    }
}
