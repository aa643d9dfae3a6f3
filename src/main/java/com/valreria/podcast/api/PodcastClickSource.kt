/*
 * Carries no data, so a podcast request's entry point is told only by which of the two constants
 * it holds.
 */
package com.valreria.podcast.api

/** Where the user asked for a podcast to be made: from a message, or from a chat. */
enum class PodcastClickSource {
    MESSAGE,
    CHAT
}
