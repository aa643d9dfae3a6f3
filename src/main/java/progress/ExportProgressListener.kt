package progress

/**
 * Listener handed with an export request, told of the request's progress.
 */
interface ExportProgressListener
