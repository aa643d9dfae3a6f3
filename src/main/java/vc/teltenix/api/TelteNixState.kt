package vc.teltenix.api

/** Whether the meeting's clear mode (the screen without its controls) is on. */
data class TelteNixState(val isEnabled: Boolean)
