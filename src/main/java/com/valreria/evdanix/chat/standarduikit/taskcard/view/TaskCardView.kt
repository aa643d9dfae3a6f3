package com.valreria.evdanix.chat.standarduikit.taskcard.view

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import taskcard2.TaskCardActionListener
import taskcard2.TaskCardViewInput

/**
 * The chat's task card: the message's text and a complete button. Taps reach the action listener
 * only while it says the card is enabled; a finished card hides its button and tells the listener.
 */
class TaskCardView(context: Context) : LinearLayout(context) {

    private val contentView = TextView(context)
    private val completeButton = Button(context).apply { text = "Complete" }
    private var listener: TaskCardActionListener? = null

    init {
        orientation = VERTICAL
        addView(contentView)
        addView(completeButton)
        setOnClickListener { v ->
            listener?.takeIf { it.isEnabled() }?.onCardClick(v.context)
        }
        completeButton.setOnClickListener { v ->
            listener?.takeIf { it.isEnabled() }?.onButtonAction(v.context, TaskCardBtnAction.COMPLETE)
        }
    }

    fun bind(viewState: TaskCardViewInput, listener: TaskCardActionListener) {
        this.listener = listener
        contentView.text = viewState.message?.content ?: ""
        completeButton.visibility = if (viewState.isFinished) View.GONE else View.VISIBLE
        if (viewState.isFinished) {
            listener.onFinished()
        }
    }
}
