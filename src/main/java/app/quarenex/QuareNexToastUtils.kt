package app.quarenex

object QuareNexToastUtils {

    /**
     * Whether a mark [markWidth] pixels wide fits on an image of the given size; an image whose
     * size is not known (not positive) takes any mark.
     */
    @JvmStatic
    fun checkImageFitsMark(imageWidth: Int, imageHeight: Int, markWidth: Float): Boolean {
        if (imageWidth <= 0 || imageHeight <= 0) return true
        return markWidth <= imageWidth
    }
}
