package ui.voicebutton

import app.richtext.markers.TextClickListener

/**
 * Interface for the common button voice view.
 */
interface CommonButtonVoiceApi : TextClickListener
