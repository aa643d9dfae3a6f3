/*
 * Renders a poll as a vertical card built in code, from top to bottom: title, status, option rows,
 * vote button and a bottom note. Each bind stores the UI state and scene and calls render, which
 * rebuilds the option rows from the state's poll detail. When the viewer may still vote, the
 * options become checkboxes whose listeners keep a shared list of chosen indexes within the poll's
 * pick limit, and the vote button sends that list sorted. Otherwise each option shows its count,
 * with a check mark where the user chose it.
 */
package com.ss.android.vc.meeting.module.vote.statistic.detail.widget

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.vc.R
import com.ss.android.vc.entity.vote.MeetingVoteInfo
import com.ss.android.vc.entity.vote.UserVoteInfo
import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteDetailUIState

/**
 * A poll as a card: its question, its state, and each option with how many chose it. Where the
 * user votes ([BusinessScene.USER_VOTE]) on an open poll not yet voted on, the options are choices
 * with a vote button.
 */
class VoteStatisticCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** Where the card shows: the vote of a participant, or the poll's detail for its host. */
    enum class BusinessScene { USER_VOTE, VOTE_DETAIL }

    private val titleView = TextView(context).apply {
        textSize = 17f
        setTypeface(typeface, Typeface.BOLD)
        setTextColor(0xFF1F2329.toInt())
    }
    private val statusView = TextView(context).apply { setTextColor(0xFF646A73.toInt()) }
    private val optionsView = LinearLayout(context).apply { orientation = VERTICAL }
    private val voteButton = Button(context).apply {
        setText(R.string.vote_submit)
        visibility = GONE
    }
    private val bottomTips = TextView(context).apply {
        setText(R.string.vote_results_tip)
        setTextColor(0xFF8F959E.toInt())
        visibility = GONE
    }

    /**
     * The last state bound; render reads it, and the vote button's click reads it at tap time.
     */
    private var uiState: VoteDetailUIState? = null
    private var scene = BusinessScene.VOTE_DETAIL
    /**
     * Whether option rows show counts; bindResult forces it on and updateVoteResult sets it.
     */
    private var showResult = true
    /**
     * When false, render leaves the title as setTitle left it.
     */
    private var updateTitle = true

    init {
        orientation = VERTICAL
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        // The order of these addView calls fixes the card's top-to-bottom layout.
        addView(titleView)
        addView(statusView)
        addView(optionsView)
        addView(voteButton)
        addView(bottomTips)
        // Cards start rounded.
        setRoundLayoutStyle(true)
    }

    /** Shows the poll of [uiState] (its meeting [meetingId], the poll or user [voteId]) for [scene]. */
    fun bindData(
        activity: Activity,
        uiState: VoteDetailUIState?,
        meetingId: String,
        voteId: String,
        scene: BusinessScene = BusinessScene.VOTE_DETAIL,
        publishedCount: Int? = null,
    ) {
        this.uiState = uiState
        this.scene = scene
        // Rebuilds everything from the new state, so earlier checkbox choices are lost.
        render()
    }

    /** Shows the announced results of the poll of [uiState]. */
    fun bindResult(activity: Activity, latest: VoteDetailUIState?, meetingId: String, tag: String, scene: BusinessScene) {
        // Set before binding so the render below already shows counts.
        showResult = true
        bindData(activity, latest, meetingId, tag, scene)
    }

    private fun render() {
        val detail = uiState?.voteDetail
        val info = detail?.voteInfo
        // A missing poll gives an empty title.
        if (updateTitle) titleView.text = info?.voteTopic.orEmpty()
        statusView.setText(
            when (info?.voteStatus) {
                MeetingVoteInfo.VoteStatus.PUBLISH -> R.string.vote_status_published
                MeetingVoteInfo.VoteStatus.CLOSE -> R.string.vote_status_closed
                else -> R.string.vote_status_open
            }
        )
        optionsView.removeAllViews()
        val options = info?.options.orEmpty()
        // Checkboxes appear only in USER_VOTE, on an OPEN poll, when the viewer's choice has not
        // already succeeded; any other combination shows results.
        val choosing = scene == BusinessScene.USER_VOTE && info?.voteStatus == MeetingVoteInfo.VoteStatus.OPEN &&
            detail?.chooseStatus != UserVoteInfo.ChooseStatus.SUCCESS
        // Made fresh on each render and shared by all the checkbox listeners and the vote button.
        val chosen = ArrayList<Int>()
        options.forEachIndexed { index, text ->
            if (choosing) {
                optionsView.addView(CheckBox(context).apply {
                    this.text = text
                    setOnCheckedChangeListener { box, checked ->
                        // A single-choice poll keeps one option checked; others stop at the most allowed.
                        if (checked && chosen.size >= info!!.maxPickNum) {
                            if (info.maxPickNum == 1) {
                                (optionsView.getChildAt(chosen.removeAt(0)) as CheckBox).isChecked = false
                            } else {
                                // With a limit of 2 and two boxes already checked, a third check
                                // is undone and not recorded.
                                box.isChecked = false
                                return@setOnCheckedChangeListener
                            }
                        }
                        // Unchecking removes the option's index; this also runs when another box's
                        // listener unchecks it, and then the index is already gone.
                        if (checked) chosen.add(index) else chosen.remove(index)
                        // At least one choice enables the button.
                        voteButton.isEnabled = chosen.isNotEmpty()
                    }
                })
            } else {
                // A missing count list, or one shorter than the options, gives 0.
                val count = detail?.optionCounts?.getOrNull(index) ?: 0
                val mark = if (index in detail?.chosenIndexes.orEmpty()) " ✓" else ""
                optionsView.addView(TextView(context).apply {
                    // With results hidden, only the text and the mark show.
                    this.text = if (showResult) context.getString(R.string.vote_count, text, count) + mark else text + mark
                    setPadding(0, 8, 0, 8)
                })
            }
        }
        voteButton.visibility = if (choosing) VISIBLE else GONE
        // Disabled after every render until a box is checked.
        voteButton.isEnabled = false
        // Sends the indexes in ascending order, whatever order they were tapped in.
        voteButton.setOnClickListener { uiState?.onClickVote?.invoke(chosen.sorted()) }
    }

    /** Rounded corners and a light fill (true), or a plain card for dialogs that frame it themselves. */
    fun setRoundLayoutStyle(round: Boolean) {
        background = if (round) {
            GradientDrawable().apply {
                setColor(0xFFF5F6F7.toInt())
                // 8 dp in pixels.
                cornerRadius = 8 * resources.displayMetrics.density
            }
        } else {
            null
        }
    }

    /** Shows or hides the note under the results (a View visibility). */
    fun setBottomTipsVisibility(visibility: Int) {
        bottomTips.visibility = visibility
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    /** Whether the title follows the poll's question on each bind (true) or keeps what was set. */
    fun setUpdateTitle(update: Boolean) {
        updateTitle = update
    }

    /** Shows (true) or hides the options' counts. */
    fun updateVoteResult(showResult: Boolean) {
        this.showResult = showResult
        render()
    }
}
