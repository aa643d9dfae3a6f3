/*
 * Inflates the user picker layout, connects it to a presenter fed from arguments, and returns the
 * root view for the caller to place.
 */
package picker4

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.ss.android.lark.search.R

/**
 * The open search's user picker page: its title and the users picked before come in [arguments];
 * confirming hands back the note and the users left, and either button leaves the page.
 */
object PickUserScreen {
    fun create(activity: Activity, arguments: Bundle?, onLeave: () -> Unit): View {
        // Inflated with a null parent, so the root is not attached and its own layout params are
        // not applied.
        val root = LayoutInflater.from(activity).inflate(R.layout.activity_pick_user, null)
        val view = PickerViewImpl(root, activity, object : PickerViewImpl.PickerListener {
            override fun onConfirm(text: String, users: List<String>) {
                // The toast joins the users with the default ", " separator.
                Toast.makeText(activity, "$text: ${users.joinToString()}", Toast.LENGTH_SHORT).show()
                onLeave()
            }

            override fun onCancel() = onLeave()
        })
        PickerPresenter(BundlePickerModel(arguments), view).create()
        return root
    }
}
