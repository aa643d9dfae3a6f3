/*
 * The intent carries a fragment class name and its arguments. onCreate builds that fragment, wraps
 * it in a ResponsiveBaseFragment and adds the wrapper under a fixed tag. start builds such an
 * intent. Subclasses may override createContent or containerOptions instead.
 */
package com.ss.android.lark.base.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.ss.android.lark.ui.component_container.ResponsiveContainerOptions
import responsive.container.ResponsiveBaseFragment

/**
 * An activity that shows one page in a responsive container (a bottom sheet, or a centred card on a
 * wide window): by default the fragment class the intent names, with the intent's arguments.
 */
open class BaseResponsiveComponentActivity : AppCompatActivity() {

    open fun createContent(): Fragment? {
        // Without a class name there is no content, and onCreate then finishes the activity.
        val name = intent.getStringExtra(EXTRA_CONTENT) ?: return null
        return supportFragmentManager.fragmentFactory.instantiate(classLoader, name).apply {
            arguments = intent.getBundleExtra(EXTRA_ARGUMENTS)
        }
    }

    open fun containerOptions(): ResponsiveContainerOptions = ResponsiveContainerOptions()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On re-creation the fragment manager restores the earlier container itself, so adding
        // another one would show the page twice.
        if (savedInstanceState != null) return
        val content = createContent() ?: return finish()
        val container = ResponsiveBaseFragment().apply { configure(content, CONTENT_TAG, containerOptions()) }
        // commitNow adds the container before onCreate returns rather than at some later point.
        supportFragmentManager.beginTransaction().add(android.R.id.content, container, CONTAINER_TAG).commitNow()
    }

    companion object {
        const val EXTRA_CONTENT = "responsive_content"
        const val EXTRA_ARGUMENTS = "responsive_arguments"
        const val CONTAINER_TAG = "responsive_container"
        const val CONTENT_TAG = "responsive_content"

        @JvmStatic
        fun start(context: Context, content: Class<out Fragment>, arguments: Bundle? = null) {
            val intent = Intent(context, BaseResponsiveComponentActivity::class.java)
                .putExtra(EXTRA_CONTENT, content.name)
                .putExtra(EXTRA_ARGUMENTS, arguments)
            // A context that is not an activity has no task to start into, so the new activity
            // needs one of its own.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
