package actionbar.support

/** Whether an instruction widget took the instruction it was given, and why not. */
data class InstructionResult(val success: Boolean, val message: String?)
