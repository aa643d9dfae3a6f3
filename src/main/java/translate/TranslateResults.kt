package translate

/** The translation results of a meeting (its translated messages), as their push carries them. */
class TranslateResults
