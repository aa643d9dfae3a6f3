/*
 * Draws a remotely loaded image inline in text, sized from a dp size string, and passes taps on to
 * a click callback. Construction parses the size and starts the load at once. Until a bitmap
 * arrives, the span reserves its width but paints nothing. On success the bitmap is scaled into a
 * drawable and a redraw of the bound TextView is posted, so bindTextView must be called for that
 * redraw to happen. Taps are not detected here; outside code has to call onImageClick.
 */
package text.span4

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.style.ReplacementSpan
import android.widget.TextView
import app.log5.Logger2
import com.android.ttcjpaysdk.base.imageloader.ImageLoader
import com.android.ttcjpaysdk.base.ktextension.dpToPx
import com.android.ttcjpaysdk.base.utils.html.callback.UniversalClickCallback
import java.lang.ref.WeakReference

class ClickableImageSpan(
    private val context: Context,
    private val src: String,
    private val imageId: String?,
    private val size: String?,
    private val callback: UniversalClickCallback?
) : ReplacementSpan() {

    companion object {
        private const val TAG = "ClickableImageSpan"
    }

    private var drawable: Drawable? = null
    private var loading = false
    private var loadFailed = false
    /**
     * Width and height in dp, fixed at construction; this is set before the init block starts the
     * load because initializers run in declaration order.
     */
    private val dimensions: Pair<Int, Int> = parseSize()
    
    // 添加TextView引用，用于触发重绘
    private var textViewRef: WeakReference<TextView>? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        loadImage()
    }

    /**
     * Examples: null or blank gives 100x100, "24x16" gives 24x16, "32" gives 32x32, "ax16" gives
     * 100x16, and "1x2x3" splits into three parts and falls back to 100x100.
     */
    private fun parseSize(): Pair<Int, Int> {
        return if (size.isNullOrBlank()) {
            Pair(100, 100) // 默认尺寸 100x100
        } else {
            try {
                if (size.contains("x")) {
                    val parts = size.split("x")
                    if (parts.size == 2) {
                        val width = parts[0].toIntOrNull() ?: 100
                        val height = parts[1].toIntOrNull() ?: 100
                        Pair(width, height)
                    } else {
                        Pair(100, 100)
                    }
                } else {
                    val singleSize = size.toIntOrNull() ?: 100
                    Pair(singleSize, singleSize)
                }
            } catch (e: Exception) {
                Logger2.e2(TAG, "解析图片尺寸失败: $size", e)
                Pair(100, 100)
            }
        }
    }

    private fun loadImage() {
        // A blank src never loads, so drawable stays null and the span remains an empty gap of the
        // reserved width.
        if (loading || src.isBlank()) return

        loading = true
        // onBitmap is handled as the failure path and onBitmapUpdated as success; a null bitmap in
        // onBitmapUpdated only clears the loading flag.
        ImageLoader.getInstance().loadBitmapDetailed(src, object : ImageLoader.DetailedCallback {
            // 加载失败
            override fun onBitmap(bitmap: Bitmap?) {
                loading = false
                loadFailed = true
                Logger2.w(TAG, "图片加载失败: $src")
                invalidateTextView()
            }

            override fun onBitmapUpdated(bitmap: Bitmap?) {
                loading = false
                if (bitmap != null) {
                    drawable = scaleToDrawable(bitmap)
                    invalidateTextView()
                }
            }
        })
    }

    /**
     * Stretches the bitmap to exactly the parsed size, so a 400x300 bitmap with size "24x16"
     * becomes 24x16 dp whatever its aspect ratio.
     */
    private fun scaleToDrawable(bitmap: Bitmap): Drawable {
        // 将dp尺寸转换为px用于设置drawable边界
        val widthPx = dpToPx(dimensions.first)
        val heightPx = dpToPx(dimensions.second)
        val scaled = Bitmap.createScaledBitmap(bitmap, widthPx, heightPx, true)
        return BitmapDrawable(context.resources, scaled).apply {
            setBounds(0, 0, widthPx, heightPx)
        }
    }

    /**
     * 触发TextView重绘
     */
    private fun invalidateTextView() {
        // Posting to the main looper keeps the view calls on the UI thread, whichever thread
        // delivers the loader callback; requestLayout also makes the TextView measure its spans
        // again.
        mainHandler.post {
            textViewRef?.get()?.let { textView ->
                try {
                    // 触发TextView重绘
                    textView.invalidate()
                    textView.requestLayout()
                    Logger2.d2(TAG, "TextView重绘已触发，图片src: $src")
                } catch (e: Exception) {
                    Logger2.e2(TAG, "触发TextView重绘失败", e)
                }
            } ?: run {
                Logger2.d2(TAG, "TextView已被回收，无法触发重绘")
            }
        }
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Nothing is drawn before a bitmap has loaded, and the bounds set in scaleToDrawable are
        // replaced on every draw.
        drawable?.let { drawable ->
            canvas.save()
            
            // 将dp转换为px
            val density = context.resources.displayMetrics.density
            val widthPx = (dimensions.first * density).toInt()
            val heightPx = (dimensions.second * density).toInt()
            
            // 以文本的垂直中心（相对基线）进行对齐
            val fontMetrics = paint.fontMetricsInt
            // With ascent -30, descent 8 and y 100, the center is 89, so a 40px image spans 69 to
            // 109.
            val baseline = (fontMetrics.ascent + fontMetrics.descent) / 2 + y
            
            // 计算图片绘制区域，使其垂直居中于文本
            val drawTop = baseline - heightPx / 2
            val drawBottom = baseline + heightPx / 2
            val left = x.toInt()
            
            drawable.setBounds(
                left,
                drawTop,
                widthPx + left,
                drawBottom
            )
            
            // 绘制图片本身
            drawable.draw(canvas)
            
            Logger2.d2(TAG, "图片绘制完成 - x: $left, drawTop: $drawTop, drawBottom: $drawBottom, 基线y: $y")
            
            canvas.restore()
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // 将dp尺寸转换为px用于布局计算
        val widthPx = dpToPx(dimensions.first)
        
        // 设置fontMetrics以确保图片高度正确，使用像素单位
        fm?.let { metrics ->
            val heightPx = dpToPx(dimensions.second)
            // 计算图片应该占用的上下空间，使其垂直居中
            val centerY = (metrics.ascent + metrics.descent) / 2
            
            // 将图片的ascent和descent调整到合适位置，使其能容纳图片
            metrics.ascent = centerY - heightPx / 2
            // Widens the line metrics around the text center: ascent -30, descent 8 and a 40px
            // image give center -11, ascent -31 and descent 9. Top and bottom then match, so the
            // line is tall enough for the image.
            metrics.descent = centerY + heightPx / 2
            metrics.top = metrics.ascent
            metrics.bottom = metrics.descent
            
            Logger2.d2(TAG, "图片尺寸设置 - 宽度: ${widthPx}px, 高度: ${heightPx}px, ascent: ${metrics.ascent}, descent: ${metrics.descent}")
        }
        
        // The width is reserved even before the bitmap loads, so the text does not shift sideways
        // when it arrives.
        return widthPx
    }

    /**
     * 处理图片点击事件
     */
    fun onImageClick() {
        // Exceptions thrown by the callback are caught and logged instead of reaching the caller.
        try {
            callback?.let { cb ->
                Logger2.d2(TAG, "触发通用点击回调 - id: $imageId, src: $src, type: IMG")
                cb.onClick(imageId, src, UniversalClickCallback.ClickType.IMG)
            } ?: run {
                Logger2.w(TAG, "没有设置点击回调，忽略点击事件")
            }
        } catch (e: Exception) {
            Logger2.e2(TAG, "处理图片点击事件失败", e)
        }
    }
    
    /**
     * 绑定TextView引用，用于触发重绘
     */
    fun bindTextView(textView: TextView?) {
        // A weak reference keeps a pending load from holding the TextView alive; passing null
        // unbinds it.
        textViewRef = textView?.let { WeakReference(it) }
    }
}
