/*
 * Centres a dialog on screen and records for it a presenter, view dependency and scene. The second
 * constructor instead records the meeting, state tag and frame-rate receiver, which it passes on
 * to BaseDialog3. The two Boolean flags are stored and applied when the base dialog asks for them:
 * initDialog sets cancel-on-outside-touch, isDialogBackgroundVisible reports the dim, and
 * getDialogTag returns the scene's name.
 */
package com.ss.android.vc.meeting.basedialog

import android.app.Activity
import android.view.Gravity

/**
 * The pad's meeting dialog: a card in the middle of the screen, one per [PadDialogScene]. P is
 * the presenter it belongs to, D the view dependency its content reads. Its last two parameters
 * are named as its callers name them: a dialog in the meeting's mini window leaves the meeting
 * behind it undimmed, and isSupportCancelOnTouchOutside lets a tap outside close it.
 */
open class MeetingPadDialog<P, D> : BaseDialog3 {
    private val presenter: P?
    private val viewDependency: D?
    private val scene: PadDialogScene?
    private val cancelOnTouchOutside: Boolean
    private val dimBehind: Boolean

    /** The meeting and the saved state the dialog was opened for. */
    @JvmField
    protected val mMeetingId: String?

    @JvmField
    protected val mTag: String?

    constructor(
        activity: Activity, presenter: P?, viewDependency: D?, scene: PadDialogScene?,
        isInMiniWindow: Boolean, isSupportCancelOnTouchOutside: Boolean
    ) : super(activity) {
        this.presenter = presenter
        this.viewDependency = viewDependency
        this.scene = scene
        cancelOnTouchOutside = isSupportCancelOnTouchOutside
        // Inverted: a dialog in the mini window (true) gets no dimmed background, and any other
        // dialog gets one.
        dimBehind = !isInMiniWindow
        // This constructor has no meeting or state, so both protected copies stay null.
        mMeetingId = null
        mTag = null
    }

    constructor(
        activity: Activity, meetingId: String?, stateTag: String?, onFps: Any?, scene: PadDialogScene?,
        isInMiniWindow: Boolean, isSupportCancelOnTouchOutside: Boolean
    ) : super(activity, meetingId, stateTag, onFps) {
        presenter = null
        viewDependency = null
        this.scene = scene
        cancelOnTouchOutside = isSupportCancelOnTouchOutside
        dimBehind = !isInMiniWindow
        mMeetingId = meetingId
        mTag = stateTag
    }

    fun getPresenter(): P? = presenter

    fun getViewDependency(): D? = viewDependency

    fun getScene(): PadDialogScene? = scene

    override fun initDialog(activity: Activity) {
        super.initDialog(activity)
        // Set after super.initDialog, so the caller's choice is the last value applied.
        setCanceledOnTouchOutside(cancelOnTouchOutside)
    }

    override fun isDialogBackgroundVisible(): Boolean = dimBehind

    /**
     * The scene's enum name becomes the tag; for example, VoteList gives "VoteList". With no
     * scene, the base tag stands.
     */
    override fun getDialogTag(): String = scene?.name ?: super.getDialogTag()

    override fun windowGravity(): Int = Gravity.CENTER
}
