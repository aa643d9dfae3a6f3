package app.lang.params

/**
 * Gson model of a TTS sentence's language section; no first-commit file reads a field of it.
 */
class SentenceLangParams
