/*
 * Lets callers depend on fetch alone, whatever puller stands behind it.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api

import io.reactivex.Flowable

/** A request to the documents' server with params of type P, answering with an R. */
interface RemoteFetcher<R, P> {
    fun fetch(params: P): Flowable<R>
}
