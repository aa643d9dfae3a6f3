package doc.external

/** Told when the external-sharing adjustment of a document is done; handed on, no member called. */
interface AdjustFinishedListener
