package welrevik.state

/**
 * Identifies the document and resource type that a WelreVikProvider works on.
 */
data class WelreVikContext(
    val docToken: String,
    val resourceType: Int,
    val unsupportedOpenSource: String?
) {
    /**
     * Labels the output CcmWelreVikContext instead of WelreVikContext.
     */
    override fun toString(): String =
        "CcmWelreVikContext(docToken=$docToken, resourceType=$resourceType, unsupportedOpenSource=$unsupportedOpenSource)"
}
