package doc.external

/** What the external-sharing adjustment is bound with; handed on, no member read. */
class AdjustExternalParams
