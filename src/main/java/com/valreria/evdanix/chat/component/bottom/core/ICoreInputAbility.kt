/*
 * Defines the chat's core input as an Ability: pages set its mode, hint and text, clear it, and
 * intercept send clicks. Where the input allows it, a page can also take it over through a host
 * with four switches. getInputTakeOverHost returns null when takeover is not possible, so callers
 * must check for null before setting any switch.
 */
package com.valreria.evdanix.chat.component.bottom.core

import component3.Ability

/** The chat's core input: its text, hint, mode and send button, and the host a page may take it over with. */
interface ICoreInputAbility : Ability {
    /** What the send button sends: the text typed. */
    data class OnSendParams(val content: String)

    /** The switches a page that takes the input over sets on it. */
    interface InputTakeOverHost {
        /** Voice input is offered whatever the chat's own settings say. */
        fun setForceAudioInputEnable(enable: Boolean)

        /** The entrance to the creation actions is hidden. */
        fun setDisableCreationActionEntrance(disable: Boolean)

        /** Speech is only recognised into text, never sent as a voice message. */
        fun setSpeakerAsrOnly(asrOnly: Boolean)

        /** The page's own icon stands on the action entrance. */
        fun setOverrideActionEntranceIcon(override: Boolean)
    }

    /** The host to take the input over with, or null when this input can't be taken over. */
    fun getInputTakeOverHost(): InputTakeOverHost?

    fun setInputMode(mode: Int)

    /** [listener] handles a click on send; it returns whether it consumed the click. */
    fun setOnSendClickListener(listener: (OnSendParams) -> Boolean)

    fun setCustomHint(customHint: String)

    /** Empties the text, and the saved draft too when [clearDraft]. */
    fun clearText(clearDraft: Boolean)

    /**
     * Replaces the typed text; to empty it while controlling the draft, use clearText instead.
     */
    fun setText(text: String)
}
