/*
 * Helpers shared by the selector pages. They read the config from a fragment's arguments and build
 * the column and text rows the pages list places in. They finish the activity with the chosen
 * token and title, and subscribe a Flowable so that each result or failure reaches the page on its
 * view's thread.
 */
package com.bytedance.ee.bear.wikiv2.selector

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.ee.bear.list.selector.SelectorConfig
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import com.bytedance.ee.bear.wikiv2.R

/** What the selector's pages share: their config, a column to list rows in, and handing the chosen place back. */
internal object SelectorPages {
    const val EXTRA_CONFIG = "extra_config"
    const val EXTRA_SELECTED_TOKEN = "extra_selected_token"
    const val EXTRA_SELECTED_TITLE = "extra_selected_title"

    /**
     * Missing arguments or a missing config give a default SelectorConfig.
     */
    fun config(fragment: Fragment): SelectorConfig =
        fragment.arguments?.getParcelable(EXTRA_CONFIG) ?: SelectorConfig()

    fun column(context: Context): LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * height serves as both the minimum height and, divided by 3, the side padding: 48 px gives 16
     * px. A null onClick leaves the row without a click listener.
     */
    fun row(context: Context, text: CharSequence, height: Int, onClick: (() -> Unit)?): TextView = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER_VERTICAL
        minHeight = height
        setPadding(height / 3, 0, height / 3, 0)
        textSize = 16f
        onClick?.let { click -> setOnClickListener { click() } }
    }

    /** Ends the selector with the chosen place as its result. */
    fun choose(activity: Activity?, token: String, title: String) {
        activity ?: return
        activity.setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_SELECTED_TOKEN, token).putExtra(EXTRA_SELECTED_TITLE, title))
        activity.finish()
    }

    /**
     * Subscribes to [source] and hands its result (or the failure text) to the page's main thread
     * while [view] is shown; the subscription ends with [disposables].
     */
    fun <T> load(view: View, disposables: CompositeDisposable, source: Flowable<T>, onResult: (T) -> Unit) {
        disposables.add(source.subscribe(
            { result -> view.post { onResult(result) } },
            { error -> view.post { (view as? LinearLayout)?.addView(row(view.context, view.context.getString(R.string.selector_failed, error.message), 0, null)) } }
        ))
    }
}
