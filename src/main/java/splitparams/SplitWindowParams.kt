package splitparams

/** What a page asks of the split window it opens in (no member is read yet). */
class SplitWindowParams
