/*
 * Shows a list of the program's screens and swaps it for one container when a screen opens; the
 * container takes either a fragment through showFragment or a plain view through showView, and
 * back returns to the list. Titles and click positions both index Screens.all, so the two stay in
 * step.
 */
package com.ss.android.lark

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * The launcher: lists the program's [Screens]; picking one opens it. An intent extra
 * [EXTRA_SCREEN] opens the screen of that title at once.
 */
class LauncherActivity : AppCompatActivity() {

    private lateinit var list: ListView
    private lateinit var container: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        com.ss.android.lark.base.embedded.EmbeddedHelper.registerSplitRules(this)
        setContentView(R.layout.activity_launcher)
        title = getString(R.string.launcher_title)
        list = findViewById(R.id.screen_list)
        container = findViewById(R.id.screen_container)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, Screens.all.map { it.title })
        list.setOnItemClickListener { _, _, position, _ -> open(Screens.all[position]) }
        // Only on a fresh start, so a recreated activity does not open the screen again; ?.let
        // skips it when find returns null.
        if (savedInstanceState == null) Screens.find(intent.getStringExtra(EXTRA_SCREEN))?.let(::open)
    }

    fun open(screen: Screen) {
        title = screen.title
        screen.open(this)
    }

    /** Shows [fragment] in the screen container, over the list. */
    fun showFragment(fragment: Fragment) {
        // Each call adds one back-stack entry, the count that onBackPressed reads.
        showContainer()
        supportFragmentManager.beginTransaction()
            .replace(R.id.screen_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    /** Shows [view] in the screen container, over the list. */
    fun showView(view: View) {
        container.removeAllViews()
        container.addView(view)
        showContainer()
    }

    private fun showContainer() {
        container.visibility = View.VISIBLE
        list.visibility = View.GONE
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // One screen fragment makes the count 1, so back pops it and shows the list instead of
        // leaving; a view from showView, with count 0, goes the same way. With two or more entries
        // the default handling pops only the top one.
        if (container.visibility == View.VISIBLE && supportFragmentManager.backStackEntryCount <= 1) {
            supportFragmentManager.popBackStackImmediate()
            container.removeAllViews()
            container.visibility = View.GONE
            list.visibility = View.VISIBLE
            title = getString(R.string.launcher_title)
        } else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    companion object {
        const val EXTRA_SCREEN = "screen"
    }
}
