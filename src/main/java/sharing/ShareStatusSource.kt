/*
 * An Ability exposing a Flow of whether sharing is enabled.
 */
package sharing

import component3.Ability
import kotlinx.coroutines.flow.Flow

interface ShareStatusSource : Ability {

    fun observeShareEnabled(): Flow<Boolean>

}
