/*
 * Checks under Robolectric that the app's own resources and a library's resources both resolve: a
 * string by value, a layout that inflates with its list view, and an AppCompat dimension read
 * through the library's R class.
 */
package com.ss.android.lark

import android.view.LayoutInflater
import android.widget.ListView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    @Test
    fun appAndLibraryResourcesLoad() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Screens", context.getString(R.string.launcher_title))
        // With no parent the root is inflated unattached; only the list view's presence by id is
        // checked.
        val root = LayoutInflater.from(context).inflate(R.layout.activity_launcher, null)
        assertNotNull(root.findViewById<ListView>(R.id.screen_list))
        // a resource of an AAR, through that AAR's own R
        assertTrue(context.resources.getDimension(androidx.appcompat.R.dimen.abc_action_bar_default_height_material) > 0)
    }
}
