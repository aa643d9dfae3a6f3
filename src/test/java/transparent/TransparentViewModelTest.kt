/*
 * Checks that TransparentViewModel starts from a default TransparentState and that each setter
 * changes only its own flag.
 */
package transparent

import com.valreria.uaigc.spring.viewmodel.TransparentState
import org.junit.Assert.assertEquals
import org.junit.Test

class TransparentViewModelTest {

    @Test
    fun eachSetterChangesOnlyItsOwnFlag() {
        val viewModel = TransparentViewModel()
        assertEquals(TransparentState(), viewModel.state.value)
        viewModel.setHasShowMenu(true)
        viewModel.setHasShowIme(true)
        // Setting the IME flag back to false must leave the menu flag set.
        viewModel.setHasShowIme(false)
        assertEquals(TransparentState(hasShowIme = false, hasShowMenu = true), viewModel.state.value)
    }
}
