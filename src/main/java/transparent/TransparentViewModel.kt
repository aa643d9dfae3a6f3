/*
 * Updates two boolean flags of TransparentState; each setter gives setState a block that copies
 * the state with only that one field changed.
 */
package transparent

import com.valreria.uaigc.spring.viewmodel.TransparentState
import com.valreria.ui.arch.vm.ComponentViewModel

class TransparentViewModel : ComponentViewModel<TransparentState>() {

    fun setHasShowIme(hasShowIme: Boolean) = setState {
        copy(hasShowIme = hasShowIme)
    }

    fun setHasShowMenu(hasShowMenu: Boolean) = setState {
        copy(hasShowMenu = hasShowMenu)
    }

}
