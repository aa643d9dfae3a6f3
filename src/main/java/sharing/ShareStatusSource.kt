package sharing

import component3.Ability
import kotlinx.coroutines.flow.s0_2

/**
 * Ability that exposes whether sharing is enabled as an observable Boolean stream.
 */
interface ShareStatusSource : Ability {

    fun observeShareEnabled(): s0_2<Boolean>

}
