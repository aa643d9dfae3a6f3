package textcodec

/** The view model that a `storage3.StorageWrapper` adapts to storage. */
open class MoveViewModel
