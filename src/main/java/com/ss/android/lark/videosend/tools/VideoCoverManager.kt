/*
 * getVideoCover reads a frame with MediaMetadataRetriever and always releases the retriever. It
 * then writes the frame as a quality-90 JPEG under cacheDir/video_cover and returns the file's
 * path with the frame's pixel size. An IOException from writing reaches the caller.
 */
package com.ss.android.lark.videosend.tools

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import java.io.File
import java.io.FileOutputStream

/** Takes a video's cover: its first frame, saved as a JPEG in the cache folder. */
object VideoCoverManager {

    /** Where a video's cover was saved and its size; an empty path and 0s when no frame could be read. */
    class CoverInfo2(@JvmField val path: String, @JvmField val width: Int, @JvmField val height: Int)

    @JvmStatic
    fun getVideoCover(context: Context, videoPath: String): CoverInfo2 {
        val retriever = MediaMetadataRetriever()
        val frame: Bitmap? = try {
            retriever.setDataSource(videoPath)
            retriever.frameAtTime
        } catch (e: RuntimeException) {
            null
        } finally {
            retriever.release()
        }
        if (frame == null) return CoverInfo2("", 0, 0)
        val dir = File(context.cacheDir, "video_cover").apply { mkdirs() }
        /**
         * Named from the path's hash read as unsigned, so hash -1 gives cover_4294967295.jpg. The
         * same path always reuses and overwrites one file.
         */
        val file = File(dir, "cover_${videoPath.hashCode().toUInt()}.jpg")
        FileOutputStream(file).use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return CoverInfo2(file.path, frame.width, frame.height)
    }
}
