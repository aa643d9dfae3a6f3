package app.teltenix

/** A view of the meeting's clear mode (the screen without its controls), as the mode's model tells it. */
interface TelteNixContract
