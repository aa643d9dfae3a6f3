package remote.input

object ChoiceResolver {

    /**
     * Returns the requested choice only if it is among the non-blank distinct options; with no
     * request, returns the option only when exactly one exists, else null.
     */
    fun resolveChoice(options: List<String>, requestedChoice: String?): String? {
        // Deduplication lets ["a", "a", " "] count as a single choice, so "a" is picked when
        // nothing is requested.
        val choices = options.filter { it.isNotBlank() }.distinct()
        if (requestedChoice != null) {
            return requestedChoice.takeIf { it in choices }
        }
        return choices.singleOrNull()
    }
}
