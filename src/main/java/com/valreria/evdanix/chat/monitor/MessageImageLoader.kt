/*
 * Loads images through Fresco and gives every load its own Monitor listener, so each load keeps
 * its own start time and end flag. loadImage lets the caller configure the builder and then
 * installs the monitor. loadImageWithListener reuses the view's old controller and forwards the
 * outcome to callbacks. The monitor logs one line for each load that is set, that fails, or that
 * is released before it ends.
 */
package com.valreria.evdanix.chat.monitor

import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.Log
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo

/**
 * Loads a message's images into drawee views (Fresco) and monitors each load: how it ends (set,
 * failed or released before it ended) and how long it took, logged by message, kind and scene.
 */
object MessageImageLoader {
    private const val TAG = "MessageImageLoader"

    /** Loads [url]; [configure] sets up the controller (request, old controller) for the parsed uri. */
    fun loadImage(
        messageId: String,
        type: MessageImageType,
        view: SimpleDraweeView,
        url: String,
        scene: String,
        configure: (PipelineDraweeControllerBuilder, Uri) -> Unit,
    ) {
        val builder = Fresco.newDraweeControllerBuilder()
        configure(builder, Uri.parse(url))
        // The monitor is set after configure runs, so it replaces any listener that configure put
        // on the builder; no callbacks are passed, so only the log sees the outcome.
        builder.setControllerListener(Monitor(messageId, type, scene, null, null, null))
        view.controller = builder.build()
    }

    /** Loads [url] in place of what the view shows, telling the callbacks how the load ends. */
    fun loadImageWithListener(
        messageId: String,
        type: MessageImageType,
        view: SimpleDraweeView,
        url: String,
        scene: String,
        onSuccess: (String?, ImageInfo?, Animatable?) -> Unit,
        onCancel: () -> Unit,
        onFail: (Throwable?) -> Unit,
    ) {
        // Passing the old controller lets Fresco reuse it for the view instead of always building
        // a new one.
        view.controller = Fresco.newDraweeControllerBuilder()
            .setOldController(view.controller)
            .setUri(Uri.parse(url))
            .setControllerListener(Monitor(messageId, type, scene, onSuccess, onCancel, onFail))
            .build()
    }

    private class Monitor(
        private val messageId: String,
        private val type: MessageImageType,
        private val scene: String,
        private val onSuccess: ((String?, ImageInfo?, Animatable?) -> Unit)?,
        private val onCancel: (() -> Unit)?,
        private val onFail: ((Throwable?) -> Unit)?,
    ) : BaseControllerListener<ImageInfo>() {
        private var start = 0L
        /**
         * Becomes true once the load ends in a final image or a failure, so a later release is not
         * reported as a cancellation.
         */
        private var ended = false

        override fun onSubmit(id: String?, callerContext: Any?) {
            start = System.currentTimeMillis()
        }

        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
            ended = true
            log("set ${imageInfo?.width}x${imageInfo?.height}")
            onSuccess?.invoke(id, imageInfo, animatable)
        }

        override fun onFailure(id: String?, throwable: Throwable?) {
            ended = true
            log("failed: $throwable")
            onFail?.invoke(throwable)
        }

        override fun onRelease(id: String?) {
            // A release can also follow a finished load, for example when the view gets another
            // controller; only a release before any end counts as cancelled.
            if (ended) return
            log("cancelled")
            onCancel?.invoke()
        }

        private fun log(result: String) {
            // Example: scene chat, type IMAGE and id 42, with a 640x480 image set 35 ms after
            // submit, logs "chat IMAGE 42 set 640x480 in 35 ms".
            Log.i(TAG, "$scene $type $messageId $result in ${System.currentTimeMillis() - start} ms")
        }
    }
}
