/*
 * Binds one chat interaction message into a row as a single styled line: the sender's name and a
 * suffix, then ": " and the message text or its translation. bind stores the views and presenter,
 * may hand the message to auto-translate, computes the suffix while starting an async name lookup,
 * and renders with the nickname or the interviewer label. The name prefix carries a clickable span
 * that opens the sender's profile, and URL spans in the text are replaced by spans that call
 * onUrlClicked. A late name lookup re-renders only if the holder is still bound to the same
 * message.
 */
package vc.chat.ui

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.ss.android.lark.utils.UIHelper
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.ThreadUtils2
import com.ss.android.vc.common.utils.VCImageUtils
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.common.widget.LineHeightTextView
import com.ss.android.vc.entity.DravinixUser
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.ParticipantType
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.framework.manager.MeetingUtil
import com.ss.android.vc.meeting.module.chat.mvp.ChatContract
import com.ss.android.vc.meeting.module.chat.translate.TranslateSettingService
import com.ss.android.vc.meeting.module.chat.vh.MessageBindContext
import com.ss.android.vc.meeting.module.chat.vh.NormalMessageVH
import com.ss.android.vc.meeting.utils.ParticipantCallback
import com.ss.android.vc.meeting.utils.ParticipantUtil
import drawable.builder.DrawableBuilder
import meeting.reaction.InteractionMessage
import meeting.reaction.MeetingParticipant

class ChatMessageVH(view: View) : NormalMessageVH(view) {

    /**
     * Suffix from the latest bind. The display-name callback reads this field, not a local copy,
     * when it re-renders.
     */
    private var suffix: String? = null

    /**
     * The message from the last bind. The async display-name callback renders only while the
     * holder still shows it.
     */
    private var boundMessage: InteractionMessage? = null

    /**
     * Replaces each URLSpan in the view's text with a UrlClickSpan over the same start and end, so
     * links draw in colorful_blue without underline and clicks go to onUrlClicked. The cast
     * requires the view's text to be a SpannableString.
     */
    private fun recolorUrlSpans(view: LineHeightTextView) {
        val text = view.text as SpannableString
        val spans = text.getSpans(0, text.length, URLSpan::class.java)
        for (span in spans) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            text.setSpan(createLinkSpan(span.url, VcCommonUtils.getColor(R.color.colorful_blue)), start, end, 0)
        }
    }

    /**
     * Interviewers get the interviewer avatar loaded into avatarView and a localized label. Other
     * participants get their nickname.
     */
    private fun getDisplayName(participant: MeetingParticipant): String? {
        val meetingId = presenter?.meetingId
        // The sender counts as an interviewer if either check passes: a DravinixUser matched by
        // device id, or the participant itself. Without a meetingId the result is false.
        val isMeetingOwner = meetingId != null && (MeetingUtil.isInterviewer(
            meetingId,
            DravinixUser(
                participant.userId,
                participant.nickname,
                ParticipantType.valueOf(participant.participantType.number)
            ),
            MeetingUtil.IdType.DeviceId
        ) || MeetingUtil.isInterviewerParticipant(meetingId, participant))
        return if (isMeetingOwner) {
            VCImageUtils.loadResourceIntoView(R.drawable.icon_interviewer_avatar, avatarView)
            activity?.getString(R.string.View_M_Interviewer)
        } else {
            participant.nickname
        }
    }

    private fun createLinkSpan(url: String?, color: Int): ClickableSpan {
        return UrlClickSpan(color, url)
    }

    private fun createParticipantSpan(color: Int, participant: MeetingParticipant): ClickableSpan {
        return ParticipantClickSpan(color, participant)
    }

    /**
     * Besides returning the suffix, this starts a display-name fetch for senders who are not
     * interviewers, and a successful fetch re-renders the line. Local senders are looked up with
     * getParticipant and others with findParticipant; when the presenter returns null, the fetch
     * receives a null participant.
     */
    private fun resolveSuffix(message: InteractionMessage): String {
        val fromUser = message.fromUser
        val isLocal = ParticipantUtil.isLocalParticipant(fromUser)
        var participant: Participant? = null
        if (isLocal) {
            presenter?.getParticipant(
                fromUser.userId,
                ParticipantType.forNumber(fromUser.participantType.number),
                fromUser.nickname
            )?.let { participant = it }
        } else {
            presenter?.findParticipant(
                fromUser.userId,
                ParticipantType.forNumber(fromUser.participantType.number),
                fromUser.nickname
            )?.let { participant = it }
        }

        val meetingId = presenter?.meetingId
        val isMeetingOwner = meetingId != null && (MeetingUtil.isInterviewer(
            meetingId,
            DravinixUser(
                fromUser.userId,
                fromUser.nickname,
                ParticipantType.valueOf(fromUser.participantType.number)
            ),
            MeetingUtil.IdType.DeviceId
        ) || MeetingUtil.isInterviewerParticipant(meetingId, fromUser))
        if (!isMeetingOwner) {
            ParticipantUtil.fetchDisplayName(
                presenter?.meetingId,
                presenter?.meetingSource,
                presenter?.participantRole,
                participant,
                object : ParticipantCallback {
                    override fun onSuccess(value: String?) {
                        // An empty name is ignored, so the line bound earlier stays as it is. The
                        // callback re-renders only while the holder is still bound to this message.
                        if (!TextUtils.isEmpty(value) && boundMessage === message) {
                            renderMessage(message, value, suffix)
                        }
                    }

                    override fun onFailed() {}
                }
            )
        }

        // The local user gets " (" + View_M_Me + ")". A guest gets the candidate bracket in
        // interview meetings and the guest bracket elsewhere. Anyone else gets an empty string.
        return if (isLocal) {
            " (" + UIHelper.getString(R.string.View_M_Me) + ")"
        } else if (message.isGuest) {
            if (presenter?.meetingSource == VideoChat.MeetingSource.VC_FROM_INTERVIEW) {
                UIHelper.getString(R.string.View_G_CandidateBracket)
            } else {
                UIHelper.getString(R.string.View_M_GuestParentheses)
            }
        } else ""
    }

    private fun renderMessage(message: InteractionMessage, displayName: String?, suffix: String?) {
        // Length of the name prefix: name, suffix and the two characters of ": ". A 3-character
        // name with a 5-character suffix gives 10, so the span covers the first 10 characters, up
        // to and including the space.
        val extra = (displayName?.length ?: 0) + (suffix?.length ?: 0) + 2
        val translateInfo = presenter?.getTranslateLanguage(message.userId)
        // Uses the presenter's translated text for the sender when it is non-empty; otherwise it
        // uses the message's own display text.
        val displayTextStr = if (translateInfo != null && !TextUtils.isEmpty(
                translateInfo.translatedText
            )
        ) translateInfo.translatedText else message.displayText
        val sb = StringBuilder(displayName ?: "")
        sb.append(suffix).append(": ").append(displayTextStr)
        val spannableString = SpannableString(sb)
        // The participant span covers only the name prefix, in static_white_60, so tapping the
        // name opens the profile while the text after it stays plain.
        spannableString.setSpan(
            createParticipantSpan(
                VcCommonUtils.getColor(
                    R.color.static_white_60
                ), message.fromUser
            ), 0, extra, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // If the row has no chat_content_main view, nothing is rendered and the previous content
        // remains.
        val textView = itemRootView.findViewById<LineHeightTextView>(R.id.chat_content_main)
        if (textView != null) {
            textView.background = DrawableBuilder.createBlackRect13()
            // LinkMovementMethod is what routes taps to the ClickableSpans set on this text.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.setText(spannableString)
            textView.setLineSpacing(0f, 1f)
            // Runs after setText because it rewrites URL spans already present in the view's text.
            recolorUrlSpans(textView)
        }
    }

    /**
     * Does nothing unless auto-translate is enabled. Otherwise it hands a check to
     * ThreadUtils2.execute that adds the message unless isSendingTo returns true for the sender; a
     * null answer counts as not sending.
     */
    private fun requestAutoTranslate(message: InteractionMessage) {
        if (!TranslateSettingService.isAutoTranslateEnabled()) {
            return
        }
        ThreadUtils2.execute {
            if (presenter?.isSendingTo(message.userId) != true) {
                presenter?.addMessage(message)
            }
        }
    }

    override fun bind(
        view: View?,
        activity: Activity?,
        presenter: ChatContract.ViewDependency?,
        message: InteractionMessage,
        context: MessageBindContext?,
    ) {
        setRootView(view)
        setActivity(activity)
        setPresenter(presenter)
        // Set before resolveSuffix, so the callback's identity check matches this message; a later
        // bind replaces it, and callbacks for earlier messages stop rendering.
        boundMessage = message
        requestAutoTranslate(message)
        // resolveSuffix returns the bracketed suffix, not a name, despite the variable it is
        // stored in.
        val displayName = resolveSuffix(message)
        suffix = displayName
        // The first render uses the nickname or the interviewer label; a successful lookup later
        // replaces it with the fetched name.
        renderMessage(message, getDisplayName(message.fromUser), suffix)
    }

    internal inner class ParticipantClickSpan(
        private val color: Int,
        private val participant: MeetingParticipant
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            val user = DravinixUser(
                participant.userId,
                participant.nickname,
                ParticipantType.valueOf(participant.participantType.number)
            )
            // The profile opens only when isSelf does not return true for this user.
            if (presenter?.isSelf(user) != true) {
                // The activity is taken from the row's context at click time, not from the
                // holder's stored activity.
                presenter?.openUserProfile(VcCommonUtils.getActivity(itemRootView.context), user)
            }
        }

        /**
         * Draws the span in its own color with no underline, overriding the link styling that
         * ClickableSpan sets in super.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color
            ds.isUnderlineText = false
        }
    }

    /**
     * Holds the url taken from the URLSpan it replaced and forwards clicks on it to onUrlClicked.
     */
    internal inner class UrlClickSpan(private val color: Int, private val url: String?) :
        ClickableSpan() {

        override fun onClick(widget: View) {
            onUrlClicked(url)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color
            ds.isUnderlineText = false
        }
    }


}
