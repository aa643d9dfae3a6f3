package callbacks2

/**
 * Handed to the folder share dialog; the dialog tells it when the share is done.
 */
interface CompleteCallback
