/*
 * Predicate over a playlist item, registered through the controller's addFilter and removeFilter.
 */
package tts.playlist

interface TtsItemFilter {

    fun accept(item: TtsService2): Boolean
}
