package app.callback24

/** Takes a key of a repository of stored values. */
interface KeyValueConsumer {
    /**
     * Receives the repository name and the key as plain strings, one pair per call.
     */
    fun accept(repo: String, key: String)
}
