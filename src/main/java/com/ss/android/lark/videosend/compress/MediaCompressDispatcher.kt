/*
 * A lazily made singleton keeps unfinished tasks in a map by id and queues them on one daemon
 * worker. run remuxes a task, removes it from the map, and then reports success. On any exception
 * it deletes the output and reports failure. cancel only sets the task's flag, which run and the
 * copy loop check, and a cancelled task gets no further callback.
 */
package com.ss.android.lark.videosend.compress

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import com.norriren.framework.callback.Entity.ErrorResult
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs the queued video compressions one at a time, off the caller's thread. Each video is
 * written into an MP4 file at the task's compress path, its tracks copied sample by sample
 * (no frame is re-encoded), with its progress told as the samples go.
 */
class MediaCompressDispatcher private constructor() {
    /**
     * A single worker thread, so tasks run strictly in queue order.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "media-compress").apply { isDaemon = true }
    }
    private val tasks = ConcurrentHashMap<Long, CompressTask>()

    /** Queues [task]; throws when it has no source or no compress path. */
    fun addCompressParam(task: CompressTask) {
        require(!task.sourcePath.isNullOrEmpty()) { "no source to compress" }
        require(!task.compressPath.isNullOrEmpty()) { "no compress path" }
        tasks[task.id] = task
        executor.execute { run(task) }
    }

    /** Stops the task of [id] (queued or running); it tells nothing more and leaves no file. */
    fun cancel(id: Long) {
        // remove gives null for an unknown or finished id, so a late cancel does nothing.
        tasks.remove(id)?.isCanceled = true
    }

    private fun run(task: CompressTask) {
        if (task.isCanceled) return
        val output = File(task.compressPath!!)
        try {
            val size = remux(task, output)
            tasks.remove(task.id)
            // A cancel can arrive after the copy loop ends, and the written file is then deleted
            // instead of reported.
            if (task.isCanceled) {
                output.delete()
            } else {
                task.callback.onSuccess(VideoCompressResult(output.path, size))
            }
        } catch (e: Exception) {
            tasks.remove(task.id)
            output.delete()
            if (!task.isCanceled) task.callback.onFailed(ErrorResult(-1, "compress failed: ${e.message}"))
        }
    }

    private fun remux(task: CompressTask, output: File): Long {
        val extractor = MediaExtractor()
        var muxer: MediaMuxer? = null
        try {
            extractor.setDataSource(task.sourcePath!!)
            output.parentFile?.mkdirs()
            muxer = MediaMuxer(output.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            val trackMap = HashMap<Int, Int>()
            var durationUs = 0L
            // The sample buffer starts at 1 MiB (1 shl 20 = 1,048,576 bytes) and grows to the
            // largest max-input size any kept track declares.
            var maxInput = 1 shl 20
            for (i in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
                if (!mime.startsWith("video/") && !mime.startsWith("audio/")) continue
                extractor.selectTrack(i)
                // trackMap ties each extractor track index to its muxer index. Tracks with no MIME
                // type, or with one that is neither audio nor video, are neither selected nor
                // added.
                trackMap[i] = muxer.addTrack(format)
                if (format.containsKey(MediaFormat.KEY_DURATION)) durationUs = maxOf(durationUs, format.getLong(MediaFormat.KEY_DURATION))
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) maxInput = maxOf(maxInput, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE))
            }
            check(trackMap.isNotEmpty()) { "no audio or video track" }
            muxer.start()
            val buffer = ByteBuffer.allocate(maxInput)
            val info = MediaCodec.BufferInfo()
            while (!task.isCanceled) {
                val size = extractor.readSampleData(buffer, 0)
                if (size < 0) break
                val track = trackMap[extractor.sampleTrackIndex]
                if (track != null) {
                    info.set(0, size, extractor.sampleTime, extractor.sampleFlags)
                    muxer.writeSampleData(track, buffer, info)
                    // A sample at 2,500,000 us of a 10,000,000 us duration reports 0.25, and
                    // values outside 0..1 are clamped. No progress is reported when no duration is
                    // known.
                    if (durationUs > 0) task.callback.onProgress((extractor.sampleTime.toFloat() / durationUs).coerceIn(0f, 1f))
                }
                extractor.advance()
            }
            // Reached both at end of input and on cancel; run deletes the file afterwards if the
            // task was cancelled.
            muxer.stop()
            if (!task.isCanceled) task.callback.onProgress(1f)
            return output.length()
        } finally {
            // Errors from releasing the muxer are swallowed, so the extractor is still released
            // and an earlier exception is not replaced.
            runCatching { muxer?.release() }
            extractor.release()
        }
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls share one dispatcher
         * and one worker thread.
         */
        private val shared by lazy { MediaCompressDispatcher() }

        @JvmStatic
        fun getInstance(): MediaCompressDispatcher = shared
    }
}
