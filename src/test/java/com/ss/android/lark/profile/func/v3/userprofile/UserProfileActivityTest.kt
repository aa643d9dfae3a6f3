/*
 * Starts the profile activity the way its opener does, with only a chatter id extra, and checks
 * what the page shows when no server answers. Both tests idle the main looper after setup, so the
 * failed loads have posted their state before the views are read. The second test saves instance
 * state from one activity and builds a new one from that bundle. This checks the page after a
 * restore, not only after a cold start.
 */
package com.ss.android.lark.profile.func.v3.userprofile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The profile page as the opener starts it: with no server both loads fail and the page says so. */
@RunWith(RobolectricTestRunner::class)
class UserProfileActivityTest {
    @Test
    fun withNoServerThePageSaysTheLoadFailedAndShowsNoFields() {
        val intent = Intent(RuntimeEnvironment.getApplication(), UserProfileActivity::class.java)
            .putExtra(UserProfileViewModel.KEY_CHATTER_ID, "ou_admin")
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        // Idling runs the posted load callbacks. Without it, the failure text would not be in the
        // view tree yet.
        ShadowLooper.idleMainLooper()

        val texts = mutableListOf<TextView>()
        // Walks the tree depth first and keeps only visible TextViews, so hidden field rows don't
        // count even if they hold text.
        fun collect(v: View) {
            if (v is TextView && v.visibility == View.VISIBLE) texts += v
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(activity.findViewById(android.R.id.content))
        // Empty texts are dropped so that blank visible labels don't break the check for the
        // single message.
        assertEquals(listOf("The profile could not be loaded."), texts.map { it.text.toString() }.filter { it.isNotEmpty() })
    }

    @Test
    fun aPageRestoredAfterTheProcessWasKilledLoadsAgain() {
        val intent = Intent(RuntimeEnvironment.getApplication(), UserProfileActivity::class.java)
            .putExtra(UserProfileViewModel.KEY_CHATTER_ID, "ou_admin")
        val saved = Bundle()
        Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().saveInstanceState(saved)
        // setup(saved) passes the bundle in as savedInstanceState, as the system does on a
        // restore.
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup(saved).get()
        ShadowLooper.idleMainLooper()

        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, "The profile could not be loaded.", View.FIND_VIEWS_WITH_TEXT)
        // Exactly one match means the restored page ran its load again and shows the message once.
        assertEquals(1, found.size)
    }
}
