/*
 * Converts between dp and pixels using the display density, scales design widths to the screen
 * width, and turns hex color strings into Android color ints.
 */
package screen.units

import android.content.Context
import android.graphics.Color

 object DisplayUtils{

     fun dpToPx(context: Context,dp: Float): Int{
         val displayMetrics = context.resources.displayMetrics
         // Adding 0.5 before truncating rounds non-negative values to the nearest pixel, so 10dp
         // at density 2.75 gives 28.
         return (dp * displayMetrics.density + 0.5f).toInt()
     }

     fun pxToDp(context: Context,px: Float): Int{
         val displayMetrics = context.resources.displayMetrics
         return (px / displayMetrics.density + 0.5f).toInt()
     }

     fun getScreenWidthPx(context: Context): Int{
         return context.resources.displayMetrics.widthPixels
     }

     fun designWidthToPx(context: Context,designWidth: Float): Int{
         val screenWidth = getScreenWidthPx(context)
         val referenceWidth = 750f // 设计稿的基准宽度
         // Truncates the result, so a 1080px screen maps 375 design units to 540px.
         return (designWidth * screenWidth / referenceWidth).toInt()
     }

     fun parseArgbColor(colorString: String): Int {
         val color: Int
         if (colorString.length <= 7) {
             color = Color.parseColor(colorString)
         } else {
             // Longer strings are read as RRGGBBAA, so #11223344 becomes 0x44112233 by moving the
             // last byte to the top.
             val rgb = Color.parseColor(colorString)
             val alpha = rgb ushr 8
             color = alpha or (rgb shl 24)
         }
         return color
     }
}
