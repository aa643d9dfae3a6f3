/*
 * Draws small rounded label bitmaps holding a title and an optional tinted icon, then paints them
 * onto a new copy of a source bitmap at the center or a bottom corner. Each mark* entry point
 * builds a tag through createTagBitmap and hands it to overlayBitmap. Every size is converted from
 * dp or sp once, when the object loads, using the application context. Built tags are kept in a
 * small LRU cache, so repeat calls get the same Bitmap instance back. When a tag is null or the
 * combined bitmap cannot be allocated, the source bitmap comes back unchanged.
 */
package app.emoji2

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import app.report7.ModuleLogger
import app.quarenex.QuareNexToastUtils
import com.bumptech.glide.util.LruCache
import com.norriren.component.universe_design.dimension.UDDimension
import com.norriren.component.universe_design.icon.UDIconUtils
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.linked.emoji.R
import com.ss.android.lark.log.Log
import com.ss.android.lark.utils.LarkContext
import com.ss.android.lark.utils.UIHelper
import view.ApiProxy

object MarkBitmapHelper {
    private val app: Application = LarkContext.getApplication()

    /**
     * Pixel sizes used to lay out the tag; each padding is added to strokeWidth to give the inset
     * from the tag's edge to its content.
     */
    private var paddingStart: Float = UDDimension.Dp(4).toPixels(app).toFloat()
    private var paddingTop: Float = UDDimension.Dp(2).toPixels(app).toFloat()
    private var strokeWidth: Float = UDDimension.Dp(1).toPixels(app).toFloat()
    private var cornerRadius: Float = UDDimension.Dp(4).toPixels(app).toFloat()

    private var iconSize: Float = UDDimension.Dp(12).toPixels(app).toFloat()
    private var iconGap: Float = UDDimension.Dp(3).toPixels(app).toFloat()

    private var textSize: Float = UDDimension.Sp(10).toPixels(app).toFloat()

    private var edgeMargin: Float = UDDimension.Dp(6).toPixels(app).toFloat()

    /**
     * Holds up to 10 tag bitmaps; with Glide's default sizing, each entry counts as one.
     */
    private val tagCache: LruCache<String, Bitmap> = LruCache(10)

    @JvmStatic
    fun markGif(bitmap: Bitmap, position: Int): Bitmap {
        // The GIF tag has no icon and uses the default -1 image size.
        val title = UIHelper.getString(R.string.Lark_IM_GIF_Tag)
        return overlayBitmap(bitmap, createTagBitmap(title = title), position)
    }

    @JvmStatic
    fun markPostPhotostrip(bitmap: Bitmap, position: Int = 2): Bitmap {
        val title = UIHelper.getString(R.string.Lark_Groups_PostPhotostrip)
        return overlayBitmap(bitmap, createTagBitmap(title = title), position)
    }

    @JvmStatic
    fun markText(
        bitmap: Bitmap,
        title: String,
        width: Int,
        height: Int,
        position: Int
    ): Bitmap? {
        // Passes a white icon colour with no icon, so no icon is drawn. The width and height reach
        // checkImageFitsMark, and a rejected tag makes this return null rather than the source.
        val tagImage = createTagBitmap(
            null,
            R.color.static_white,
            title,
            width,
            height
        ) ?: return null
        return overlayBitmap(bitmap, tagImage, position)
    }

    @JvmStatic
    fun markVideo(
        sourceMap: Bitmap,
        title: String,
        position: Int
    ): Bitmap {
        // The video icon is tinted white. If no tag comes back, overlayBitmap returns sourceMap as
        // it is.
        val tagImage = createTagBitmap(
            iconRes = R.drawable.ud_icon_video_filled,
            iconColorRes = R.color.static_white,
            title
        )
        return overlayBitmap(sourceMap, tagImage, position)
    }

    // position: 0 = center, 1 = bottom left, anything else = bottom right
    @JvmStatic
    fun overlayBitmap(
        sourceMap: Bitmap, tagImage: Bitmap?, position: Int
    ): Bitmap {
        // Without a tag the caller gets the very same source object back, not a copy.
        if (tagImage == null) return sourceMap
        val sourceWidth = sourceMap.width
        val sourceHeight = sourceMap.height
        // The result is always a new ARGB_8888 bitmap of the source size. If allocation runs out
        // of memory, the error is logged and the source is returned.
        val combineBitmap: Bitmap = try {
            ApiProxy.createBitmap(sourceWidth, sourceHeight, Bitmap.Config.ARGB_8888)
        } catch (oom: OutOfMemoryError) {
            ModuleLogger.d("modules/platform-feature/linked-emoji/", "MarkBitmapFactory", "186")
            Log.e(
                "MarkBitmapFactory",
                "combine create bitmap oom"
            )
            return sourceMap
        }
        val canvas = Canvas(combineBitmap)
        canvas.drawBitmap(sourceMap, 0f, 0f, null)
        val offsetX: Int
        val offsetY: Int
        // Example with a 200x100 source, a 40x20 tag and a 6px edgeMargin: position 1 gives (6,
        // 74), 0 gives (80, 40) and any other value gives (154, 74). A tag larger than the source
        // yields negative offsets, and the canvas clips it.
        when (position) {
            1 -> {
                offsetX = edgeMargin.toInt()
                offsetY = sourceHeight - tagImage.height - edgeMargin.toInt()
            }

            0 -> {
                offsetX = (sourceWidth - tagImage.width) shr 1
                offsetY = (sourceHeight - tagImage.height) shr 1
            }

            else -> {
                offsetX = sourceWidth - tagImage.width - edgeMargin.toInt()
                offsetY = sourceHeight - tagImage.height - edgeMargin.toInt()
            }
        }
        canvas.drawBitmap(tagImage, offsetX.toFloat(), offsetY.toFloat(), null)
        return combineBitmap
    }

    @JvmStatic
    fun createTagBitmap(
        iconRes: Int? = null,
        iconColorRes: Int? = null,
        title: String,
        imageWidth: Int = -1,
        imageHeight: Int = -1,
        showBorder: Boolean = true,
        showShadow: Boolean = false
    ): Bitmap? {
        // The key is built from the icon, colour, title and the two flags only. A missing icon or
        // colour is written as 0.
        val cacheKey = "${iconRes ?: 0} + ${iconColorRes ?: 0} + $title + $showBorder + $showShadow"
        //命中缓存
        tagCache.get(cacheKey)?.let {
            return it
        }
        // Returns null when iconRes is null, and every size below then leaves out the icon column.
        val icon = loadIconDrawable(iconRes, iconColorRes)

        val paint = Paint()
        paint.isAntiAlias = true
        paint.textSize = textSize

        val totalPaddingStart = paddingStart + strokeWidth
        val totalPaddingTop = paddingTop + strokeWidth

        val textWidth = paint.measureText(title)

        val fontMetrics = paint.fontMetricsInt
        // ascent is negative, so descent - ascent gives the full text height in pixels.
        val contentHeight = fontMetrics.run { descent - ascent }

        // Example: paddingStart 4px plus stroke 1px gives a 5px inset. With 30px of text the width
        // is 10 + 30 = 40. An icon adds 12 + 3, making 55.
        val bitmapWidth = if (icon != null) {
            totalPaddingStart * 2 + textWidth + iconSize + iconGap
        } else {
            totalPaddingStart * 2 + textWidth
        }

        // With an icon, the taller of the text and the icon sets the content height.
        val bitmapHeight = if (icon != null) {
            totalPaddingTop * 2 + maxOf(contentHeight, iconSize.toInt())
        } else {
            totalPaddingTop * 2 + contentHeight
        }

        // A tag that does not fit is rejected here, before any bitmap is allocated.
        if (!QuareNexToastUtils.checkImageFitsMark(
                imageWidth,
                imageHeight,
                bitmapWidth
            )
        ) {
            return null
        }


        // The float sizes are truncated to whole pixels, so the bitmap can be up to one pixel
        // narrower than measured.
        val tagBitmap = ApiProxy.createBitmap(
            bitmapWidth.toInt(), bitmapHeight.toInt(), Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(tagBitmap)
        // The 40% white stroke is drawn first, then the same rect is filled with 60% black. The
        // fill covers the inner half of the stroke, so only its outer half stays visible as a
        // border. save/restore only affects the canvas state, not the paint, which is why the
        // colour is set again before the text.
        if (showBorder) {
            canvas.save()
            paint.color = UIHelper.getColor(R.color.static_white_40)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth

            val strokeRect = RectF(
                strokeWidth,
                strokeWidth,
                bitmapWidth - strokeWidth,
                bitmapHeight - strokeWidth
            )
            canvas.drawRoundRect(
                strokeRect, cornerRadius, cornerRadius, paint
            )
            paint.color = UIHelper.getColor(R.color.static_black_60)
            paint.style = Paint.Style.FILL
            canvas.drawRoundRect(
                strokeRect,
                cornerRadius,
                cornerRadius,
                paint
            )
            canvas.restore()
        }
        //icon相关占位：icon、spacing
        icon?.let {
            val left = totalPaddingStart
            // The icon is centred vertically and starts just inside the left inset.
            val top = (bitmapHeight - iconSize) / 2
            val right = left + iconSize
            val bottom = top + iconSize
            it.bounds = Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
            it.draw(canvas)
        }

        paint.color = UIHelper.getColor(R.color.static_white)
        if(showShadow){
            //加阴影
            paint.setShadowLayer(4f, 0f, 0f, 0x40000000)
        }
        // The text is right-aligned against the right inset. The baseline is placed so the
        // descent-to-ascent box is centred: y = height/2 + contentHeight/2 - descent.
        canvas.drawText(
            title,
            bitmapWidth - totalPaddingStart - textWidth,
            bitmapHeight / 2f + contentHeight / 2f - fontMetrics.descent,
            paint
        )
        // The new tag is cached only after a successful build; null results are never stored.
        tagCache.put(cacheKey, tagBitmap)
        return tagBitmap
    }

    private fun loadIconDrawable(
        resId: Int?,
        color: Int?
    ): Drawable? {
        // When a colour resource is given, it is resolved through UIUtils and used to tint the
        // icon. Otherwise the icon keeps its own colour. Both paths request the icon at iconSize
        // pixels.
        return if (resId != null) {
            if (color != null) {
                UDIconUtils.getIconDrawable(
                    app,
                    resId,
                    UIUtils.getColor(app, color),
                    UDDimension.Px(iconSize)
                )
            } else {
                UDIconUtils.getIconDrawable(
                    app,
                    resId,
                    UDDimension.Px(iconSize)
                )
            }
        } else null
    }
}
