/*
 * Pairs an account session with an optional fragment. The presenter starts as null and any caller
 * can reassign it.
 */
package ui.space.container

import androidx.fragment.app.Fragment
import callback10.Listener
import session.info.AccountSession

public class FragmentContainer(
    public val state: AccountSession,
    public val fragment: Fragment?
) {

    public var presenter: Listener? = null

    companion object

}
