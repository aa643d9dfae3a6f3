/*
 * Holds the states, loading or timed out, that a later-answering fetch can report.
 */
package com.bytedance.ee.bear.renvilix.card.viewmodel.fetch.async

/** The outcome of a fetch that answers later: where it stands. */
class AsyncFetchResult {
    enum class EResultState {
        LOADING,
        TIMEOUT
    }
}
