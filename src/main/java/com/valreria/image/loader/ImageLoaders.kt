/*
 * Fetches a decoded image through Fresco and suspends until the pipeline delivers it. The pipeline
 * reports through callbacks on a data source, and this function turns the final callback into the
 * coroutine's result. A finished result resumes with the image reference. A failure resumes with
 * an exception, and a cancelled fetch resumes with null. Cancelling the coroutine closes the data
 * source.
 */
package com.valreria.image.loader

import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.datasource.DataSubscriber
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequestBuilder
import kotlinx.coroutines.suspendCancellableCoroutine
import android.net.Uri
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Fetches and decodes the image at [uri] through Fresco's pipeline, with the request's defaults
 * changed by [requestCustomizer]; [callerTag] names the caller in the pipeline's logs. The caller
 * owns (and closes) the returned reference; null when the pipeline gave no image.
 */
suspend fun fetchDecodedCloseableImageDefaults(
    uri: String,
    callerTag: String,
    requestCustomizer: (ImageRequestBuilder) -> Unit = {},
): CloseableReference<CloseableImage>? {
    // The uri string is parsed as given, with no check that it is well formed.
    val builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri))
    // The customizer runs before build(), so anything it sets on the builder is part of the
    // request.
    requestCustomizer(builder)
    // The fetch starts here, before the coroutine suspends, so a result can be ready by the time
    // subscribe is called.
    val dataSource = Fresco.getImagePipeline().fetchDecodedImage(builder.build(), callerTag)
    return suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation { dataSource.close() }
        // CallerThreadExecutor runs each callback on the thread that delivers it, with no hop to
        // another thread.
        dataSource.subscribe(object : DataSubscriber<CloseableReference<CloseableImage>> {
            override fun onNewResult(source: DataSource<CloseableReference<CloseableImage>>) {
                // onNewResult also fires for intermediate results; only the finished result
                // resumes the coroutine.
                if (!source.isFinished) return
                val result = source.result
                // The result is read before the source is closed, and the reference then belongs
                // to the caller.
                source.close()
                cont.resume(result)
            }

            override fun onFailure(source: DataSource<CloseableReference<CloseableImage>>) {
                // If the pipeline gives no cause, the error names the uri, so a failure is still
                // reported as an exception.
                val error = source.failureCause ?: IllegalStateException("image fetch failed: $uri")
                source.close()
                cont.resumeWithException(error)
            }

            override fun onCancellation(source: DataSource<CloseableReference<CloseableImage>>) {
                // A cancelled fetch gives null, the same as no image, rather than an error.
                cont.resume(null)
            }

            override fun onProgressUpdate(source: DataSource<CloseableReference<CloseableImage>>) {
            }
        }, CallerThreadExecutor.getInstance())
    }
}
