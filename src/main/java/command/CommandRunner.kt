/*
 * selectAction decides the ending and runAction runs it, and runAction only orders three Runnables
 * that the caller supplies; the other methods are aliases of these two.
 */
package command

/**
 * Runs the ending of a finished picker action. Opened for the request code that asks for a
 * success dialog, with the new picker on and not in the compact mode, the picker closes with its
 * result and the dialog shows; otherwise a success toast shows and the picker closes with its result.
 */
object CommandRunner {
    /**
     * TOAST_AND_RESULT is the fallback for every case but one.
     */
    enum class Mode { TOAST_AND_RESULT, RESULT_AND_DIALOG }

    /**
     * Example: compact false, picker on, and requestCode 7 equal to dialogRequestCode 7 give
     * RESULT_AND_DIALOG; a null requestCode never matches, so it gives TOAST_AND_RESULT.
     */
    @JvmStatic
    fun selectAction(compact: Boolean, pickerEnabled: Boolean, requestCode: Int?, dialogRequestCode: Int): Mode =
        if (!compact && pickerEnabled && requestCode == dialogRequestCode) Mode.RESULT_AND_DIALOG else Mode.TOAST_AND_RESULT

    @JvmStatic
    fun buildOptions(compact: Boolean, pickerEnabled: Boolean, requestCode: Int?, dialogRequestCode: Int): Mode =
        selectAction(compact, pickerEnabled, requestCode, dialogRequestCode)

    @JvmStatic
    fun select(compact: Boolean, pickerEnabled: Boolean, requestCode: Int?, dialogRequestCode: Int): Mode =
        selectAction(compact, pickerEnabled, requestCode, dialogRequestCode)

    @JvmStatic
    fun createCommandKey(compact: Boolean, pickerEnabled: Boolean, requestCode: Int?, dialogRequestCode: Int): Mode =
        selectAction(compact, pickerEnabled, requestCode, dialogRequestCode)

    @JvmStatic
    fun resolveMode(compact: Boolean, pickerEnabled: Boolean, requestCode: Int?, dialogRequestCode: Int): Mode =
        selectAction(compact, pickerEnabled, requestCode, dialogRequestCode)

    /**
     * Order matters: the toast shows before the result is set, and the result is set before the
     * dialog, so the dialog always runs after the screen's result is in place.
     */
    @JvmStatic
    fun runAction(mode: Mode, toast: Runnable, result: Runnable, dialog: Runnable) {
        when (mode) {
            Mode.TOAST_AND_RESULT -> {
                toast.run()
                result.run()
            }
            Mode.RESULT_AND_DIALOG -> {
                result.run()
                dialog.run()
            }
        }
    }

    @JvmStatic
    fun run(mode: Mode, toast: Runnable, result: Runnable, dialog: Runnable) = runAction(mode, toast, result, dialog)

    @JvmStatic
    fun dispatch(mode: Mode, toast: Runnable, result: Runnable, dialog: Runnable) = runAction(mode, toast, result, dialog)
}
