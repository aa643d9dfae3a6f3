package ui.voicebutton

/**
 * Configuration for the common button voice view.
 */
data class CommonButtonVoiceConfig(
    val textRes: Int,
    val enableTextMode: Boolean = false,
    val textSizeSp: Float,
    val isTextBold: Boolean = false,
    val buttonHeight: Int? = null,
    val buttonHorizontalPadding: Int? = null,
    val buttonVerticalPadding: Int? = null,
    val buttonTopMargin: Int? = null,
    val buttonCornerRadiusPx: Int? = null,
    val backgroundColor: Int? = null
)
