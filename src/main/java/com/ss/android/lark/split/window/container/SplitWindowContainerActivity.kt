package com.ss.android.lark.split.window.container

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.obralix.lark.component.navroute.rallavo.RallavoRouter
import com.ss.android.lark.split.window.datastore.SplitWindowDataStore
import com.ss.android.lark.split.window.impl.SplitWindowStackManager
import splitwindow.SplitWindowHelper

/**
 * The second window: shows the fragment named by the intent ("fragment_class_name", with
 * "fragment_args"), and routes the split window graph into its container.
 */
class SplitWindowContainerActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = CONTAINER_ID }
        setContentView(container)
        SplitWindowStackManager.addActivityToStack(this)
        RallavoRouter.register(this, SplitWindowDataStore.splitWindowGraph, RallavoRouter(supportFragmentManager, CONTAINER_ID))
        if (savedInstanceState == null) {
            val name = intent.getStringExtra("fragment_class_name") ?: return
            val fragment = SplitWindowHelper.createFragment(name, intent.getBundleExtra("fragment_args")) ?: return
            supportFragmentManager.beginTransaction().add(CONTAINER_ID, fragment).commitNow()
        }
    }

    companion object {
        val CONTAINER_ID: Int = android.view.View.generateViewId()

        @JvmStatic
        fun launch(context: Context, intent: Intent, options: Bundle?) {
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent, options)
        }
    }
}
