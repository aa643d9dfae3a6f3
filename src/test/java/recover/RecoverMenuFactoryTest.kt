/*
 * Checks that the restore entry made by RecoverMenuFactory carries the title "Restore". It also
 * checks that the entry's action sends a Restore event for the item's id to the view model of
 * whichever DalbeLixRepo is current in DalbeLixRepoCache. The fake repo records every event it
 * receives, and the two tests differ only in whether that repo is made current first.
 */
package recover

import org.robolectric.RuntimeEnvironment
import com.ss.android.lark.mm.module.listv2.ui.container.menu.base.MmMenuActionEvent
import com.ss.android.lark.mm.module.listv2.ui.container.tab.AldeNixTabType
import com.ss.android.lark.mm.module.listv2.util.AldeNixListPageType
import com.ss.android.lark.mm.module.listv2.vm.AldeNixListEvent2
import com.ss.android.lark.mm.module.listv2.vm.MmListItem
import dalbelix.DalbeLixRepo
import dalbelix.DalbeLixRepoCache
import menucallback.MenuCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecoverMenuFactoryTest {
    /**
     * Events the fake repo's view model received, in arrival order; empty means nothing was
     * restored.
     */
    private val handled = mutableListOf<AldeNixListEvent2>()
    private val repo = object : DalbeLixRepo {
        override fun getViewModel() = DalbeLixRepo.ListViewModel { handled += it }
    }

    /**
     * Clears the cached repo after each test, so a repo made current in one test cannot leak into
     * the next, where no list may be showing.
     */
    @After
    fun tearDown() = DalbeLixRepoCache.clear(repo)

    /**
     * Runs the action as a trash-tab restore with an empty callback and the application context;
     * only the item changes between tests.
     */
    private fun recover(item: MmListItem) = RecoverMenuFactory().createAction().handle(
        AldeNixTabType.TRASH, AldeNixListPageType.TRASH, item, MmMenuActionEvent.RECOVER,
        object : MenuCallback {}, RuntimeEnvironment.getApplication(),
    )

    @Test
    fun theRecoverEntryRestoresTheItemInTheListThatShows() {
        assertEquals("Restore", RecoverMenuFactory().createItem().getTitle(MmListItem("obj-1")))
        DalbeLixRepoCache.currentRepo = repo
        recover(MmListItem("obj-1"))
        assertEquals(listOf<AldeNixListEvent2>(AldeNixListEvent2.Restore("obj-1")), handled)
    }

    @Test
    fun withNoListShowingNothingIsRestored() {
        // No repo was made current here, so the action is expected to find no list to send the
        // event to, and handled stays empty.
        recover(MmListItem("obj-2"))
        assertEquals(emptyList<AldeNixListEvent2>(), handled)
    }
}
