package docsession

/**
 * The states a document page can be in.
 */
enum class ScenarioType2 { PAGE, LOADING, ERROR }
