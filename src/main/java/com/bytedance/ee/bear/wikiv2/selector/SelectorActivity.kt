/*
 * Hosts the selector's pages in a single container created in code. The root panel is placed
 * without a back stack entry, and every later page replaces the current one and is added to the
 * back stack. Every page gets its own copy of the launch extras as arguments, and that is where
 * the pages read their config.
 */
package com.bytedance.ee.bear.wikiv2.selector

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * The target selector ("/selector/activity"): opened with a config ("extra_config") and the space
 * or wiki document it works on; shows the places panel first, and each place's page over it. The
 * chosen place is the activity's result.
 */
class SelectorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container is made in code with a fixed id, and every fragment transaction targets
        // that id.
        setContentView(FrameLayout(this).apply { id = CONTAINER_ID })
        // Only on a fresh start: after recreation the fragment manager restores the pages itself.
        if (savedInstanceState == null) {
            // commitNow adds the panel at once, with no back stack entry, so back on it leaves the
            // activity.
            supportFragmentManager.beginTransaction().replace(CONTAINER_ID, withExtras(RootSelectFragment())).commitNow()
        }
    }

    /** Shows [page] over the current one, with the selector's extras as its arguments. */
    fun open(page: Fragment) {
        // The back stack entry lets back return to the previous page.
        supportFragmentManager.beginTransaction().replace(CONTAINER_ID, withExtras(page)).addToBackStack(null).commit()
    }

    /**
     * Each page gets a new bundle copied from the extras. With no extras the bundle is empty and
     * SelectorPages.config falls back to a default config.
     */
    private fun withExtras(page: Fragment): Fragment = page.apply { arguments = Bundle(intent.extras ?: Bundle()) }

    companion object {
        private const val CONTAINER_ID = 0x5e1ec7
    }
}
