/*
 * Checks that AvatarContainerOwner reads its search gates from the shared FlashFg values. Both
 * gates start off, and turning them on through update is seen by the next call on the same owner.
 * The shortcut check stays false even with these two gates on, so it does not follow either of
 * them.
 */
package search.flags

import com.ss.android.lark.syvoria.FlashFg
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AvatarContainerOwnerTest {
    private val gates = listOf("core.forward.search_department", "lark.search.time.trouble.shoot")

    @After
    fun turnOff() {
        // FlashFg is shared across tests, so both gates are switched off again after each test.
        FlashFg.getInstance().update(gates.associateWith { false })
    }

    @Test
    fun theSearchGatesAreReadFromTheDeliveredGatesThroughTheRegisteredToggle() {
        val owner = AvatarContainerOwner()
        assertFalse(owner.isSearchDepartmentEnabled())
        assertFalse(owner.isTimeTroubleShootEnabled())

        FlashFg.getInstance().update(gates.associateWith { true })
        assertTrue(owner.isSearchDepartmentEnabled())
        assertTrue(owner.isTimeTroubleShootEnabled())
        assertFalse(owner.isShortcutEnabled())
    }
}
