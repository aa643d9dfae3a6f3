/*
 * Sets the visibility, label and click handler of the friend-request button in a profile view from
 * ActionBtnViewData. Taps go to the FriendRequestAction passed to FieldHolder. The button stays
 * shown only for friend status 4 on a mail or name card; every other path ends with it hidden.
 */
package profile.friendrequest

import android.view.View
import com.norriren.component.universe_design.button.UDButton
import com.ss.android.lark.mail.impl.R
import com.ss.android.lark.mail.impl.sydevan.action.ActionBtnViewData
import com.ss.android.lark.mail.impl.monitor.NewStatistics
import sydevan.FieldHolder

class FriendRequestButtonBinder(presenter: FriendRequestAction) :
    FieldHolder<ActionBtnViewData, FriendRequestAction>(presenter) {

    override fun bindFriendRequestButton(view: View, data: ActionBtnViewData, isRebind: Boolean) {
        // A personal profile hides the button before friendStatus is looked at.
        if (data.isCurrentIsPersonal) {
            view.findViewById<UDButton>(R.id.mFriendRequestBtn).visibility = View.GONE
            return
        }
        // Made visible first; each status branch below then sets the final visibility.
        view.findViewById<UDButton>(R.id.mFriendRequestBtn).visibility = View.VISIBLE
        when (data.friendStatus) {
            // Status 4 on a mail or name card gets the add-to-contact-cards label, and a tap logs
            // a statistics event before sending the request.
            4 -> {
                if (data.isMailOrNameCard) {
                    view.findViewById<UDButton>(R.id.mFriendRequestBtn).visibility = View.VISIBLE
                    view.findViewById<UDButton>(R.id.mFriendRequestBtn).setText(R.string.Lark_Contacts_AddToContactCardsButton)
                    view.findViewById<UDButton>(R.id.mFriendRequestBtn).setOnClickListener {
                        NewStatistics.trackActionEvent(NewStatistics.ActionType2.ADD_TO_CONTACT_CARDS)
                        // presenter is the FriendRequestAction handed to the FieldHolder
                        // constructor.
                        presenter.sendRequest()
                    }
                } else {
                    view.findViewById<UDButton>(R.id.mFriendRequestBtn).visibility = View.GONE
                }
            }
            // Statuses 1 and 2 on a card also clear the click listener, so a listener set by an
            // earlier status-4 bind on a reused view stops firing; the other hidden paths leave it
            // in place.
            1 -> {
                view.findViewById<UDButton>(R.id.mFriendRequestBtn).visibility = View.GONE
                view.findViewById<UDButton>(R.id.mFriendRequestBtn).setOnClickListener(null)
            }
            2 -> {
                if (data.isMailOrNameCard) {
                    view.findViewById<UDButton>(R.id.mFriendRequestBtn).visibility = View.GONE
                    view.findViewById<UDButton>(R.id.mFriendRequestBtn).setOnClickListener(null)
                } else {
                    view.findViewById<UDButton>(R.id.mFriendRequestBtn).visibility = View.GONE
                }
            }
            else -> {
                view.findViewById<UDButton>(R.id.mFriendRequestBtn).visibility = View.GONE
            }
        }
    }

}
