package chat.commonbutton

/** A chat card's common button: its text, whether it may be tapped, and the action it stands for. */
data class CommonButtonVMData(
    val text: String,
    val enabled: Boolean = true,
    val actionId: String = "",
)
