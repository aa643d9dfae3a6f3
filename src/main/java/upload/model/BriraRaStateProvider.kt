package upload.model

/** Where an upload's bytes come from. */
interface BriraRaStateProvider
