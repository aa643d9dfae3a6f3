/*
 * Holds the two lists that a sensitive call is described by.
 */
package app.security2

/**
 * What a sensitive call touches: its atomic info (the API names, or the permission request's
 * lines) and, for a permission request, the permissions asked for.
 */
class PsdaContext(val atomicInfo: List<String>, val permissions: Array<String>? = null) {
    /**
     * An array prints by identity in a string template, so contentToString spells out the
     * permissions; a null array prints as null.
     */
    override fun toString(): String =
        "PsdaContext(atomicInfo=$atomicInfo, permissions=${permissions?.contentToString()})"
}
