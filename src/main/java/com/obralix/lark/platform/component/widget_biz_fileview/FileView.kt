/*
 * Builds a message card for a file or folder: a rounded container holding the name, a detail line
 * and a status line that starts hidden. bindFileInfo only stores the info and the listener.
 * Nothing is drawn until refreshView fills the name and the detail text that the static helpers
 * build. refreshView leaves the status line untouched. Taps reach the listener through
 * performFileClick, which passes along the info bound last.
 */
package com.obralix.lark.platform.component.widget_biz_fileview

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.lark.image.entity.QuareNexScene
import java.util.Locale

/**
 * A file or folder message as a card: its name, its size with the transfer state (or why it is
 * gone), and a status line. A tap goes through [performFileClick] to the [OnFileClickListener]
 * given with the file's info.
 */
class FileView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** The transfer state: its code and the label shown. */
    class FileState(val fileStateType: Int, val label: String?)

    /** Everything the card shows of a file. */
    class FileInfo(
        val isFromDrive: Boolean,
        val isLanTransfer: Boolean,
        val isSender: Boolean,
        val isSourceFileDeleted: Boolean,
        val isUnrecoverableDeleted: Boolean,
        val isRecoverableDeleted: Boolean,
        val isFreedUp: Boolean,
        val isSent: Boolean,
        val hasPreviewPermission: Boolean,
        val mime: String?,
        val fileState: FileState?,
        val name: String?,
        val size: Long,
        val progress: Int,
        val rate: Long,
        val isFolder: Boolean,
        val ownerName: String?,
        val receiveState: Int,
        val cleanScene: QuareNexScene?,
        val tenantId: String?,
    ) {
        /** The file can no longer be had: deleted at the source, deleted for good or for now, freed up, or cleaned. */
        val isGone: Boolean
            get() = isSourceFileDeleted || isUnrecoverableDeleted || isRecoverableDeleted || isFreedUp || cleanScene != null
    }

    /**
     * A single-method interface, so a Kotlin lambda can be passed wherever a listener is expected.
     */
    fun interface OnFileClickListener {
        fun onFileClick(fileInfo: FileInfo)
    }

    /** Rounds the card's corners. */
    class CornerLayout(context: Context) : LinearLayout(context) {
        var cornerRadiusPx: Float = 0f
            private set

        init {
            orientation = VERTICAL
            // The radius is read each time the outline is requested, so a new radius takes effect
            // only once the outline is invalidated.
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, cornerRadiusPx)
                }
            }
        }

        fun setCornerRadiusDP(dp: Float) {
            // Converts dp to px by the screen density: 8 dp at density 2.75 gives 22 px.
            cornerRadiusPx = dp * resources.displayMetrics.density
            // Clipping is turned on only for a positive radius. A radius of 0 or less leaves the
            // corners square and unclipped.
            clipToOutline = cornerRadiusPx > 0f
            // Makes the provider run again with the new radius. Without this call, the old outline
            // stays in place.
            invalidateOutline()
        }
    }

    @JvmField
    val cornerLayout = CornerLayout(context)
    val nameView = TextView(context)
    val detailView = TextView(context)

    /** The status line under the card (e.g. why it is gone); hidden until filled. */
    @JvmField
    val statusView = TextView(context)

    var fileInfo: FileInfo? = null
        private set
    private var clickListener: OnFileClickListener? = null

    init {
        // 12 dp of padding on every side, converted to px; at density 3 that is 36 px.
        val pad = (12 * resources.displayMetrics.density).toInt()
        cornerLayout.setPadding(pad, pad, pad, pad)
        cornerLayout.addView(nameView)
        cornerLayout.addView(detailView)
        cornerLayout.addView(statusView)
        // GONE rather than INVISIBLE, so the line takes no space until something makes it visible.
        statusView.visibility = View.GONE
        addView(cornerLayout, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun bindFileInfo(info: FileInfo, listener: OnFileClickListener?) {
        // Only stores the values; refreshView must be called afterwards to show the new info. A
        // null listener makes performFileClick return false.
        fileInfo = info
        clickListener = listener
    }

    /** Hands the bound file to the listener; nothing when none is bound. */
    fun performFileClick(): Boolean {
        // Returns false without calling anything when either the info or the listener is missing.
        // Returns true once the listener has run.
        val info = fileInfo ?: return false
        val listener = clickListener ?: return false
        listener.onFileClick(info)
        return true
    }

    /** Draws the bound info: the name, then the size and the state (while it moves, its progress). */
    fun refreshView() {
        val info = fileInfo ?: return
        // A null name shows as empty text.
        nameView.text = info.name.orEmpty()
        detailView.text = detailText(info)
    }

    companion object {
        /**
         * These two state codes show live progress in the detail line; every other code shows its
         * label instead.
         */
        private const val DOWNLOADING = 1
        private const val UPLOADING = 4

        /**
         * Uses binary units of 1024 with one decimal, in the US locale so the decimal point is
         * always a dot. For example, 1023 gives 1023 B and 1536 gives 1.5 KB. A negative count
         * falls into the first branch and prints as bytes.
         */
        @JvmStatic
        fun formatSize(bytes: Long): String = when {
            bytes < 1024 -> "$bytes B"
            bytes < 1024L * 1024 -> String.format(Locale.US, "%.1f KB", bytes / 1024.0)
            // Anything from 1024 MB upward is shown in GB, however large; there is no larger unit.
            bytes < 1024L * 1024 * 1024 -> String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024))
            else -> String.format(Locale.US, "%.1f GB", bytes / (1024.0 * 1024 * 1024))
        }

        @JvmStatic
        fun detailText(info: FileInfo): String {
            // A folder shows an empty detail line, whatever its size or state.
            if (info.isFolder) return ""
            val size = formatSize(info.size)
            val state = info.fileState ?: return size
            // Downloading or uploading shows size, percent and rate, e.g. 2097152 bytes at 40% and
            // 512000 B/s gives 2.0 MB · 40% · 500.0 KB/s. Any other code appends its label, unless
            // the label is null or empty, in which case only the size shows.
            return when (state.fileStateType) {
                DOWNLOADING, UPLOADING -> "$size · ${info.progress}% · ${formatSize(info.rate)}/s"
                else -> if (state.label.isNullOrEmpty()) size else "$size · ${state.label}"
            }
        }
    }
}
