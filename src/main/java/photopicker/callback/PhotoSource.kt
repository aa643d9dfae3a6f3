package photopicker.callback

import com.ss.android.lark.widget.photopickerimpl.bean.PhotoDimensions

/**
 * Callers must handle a null result for an index the model lacks.
 */
interface PhotoSource {
    /**
     * 通过Index定位一个Photo
     *
     * @param index photoIndex
     * @return 若model中存在对应的Index需要返回非空对象，反之可以返回空对象
     */
    fun getPhoto(index: Int): PhotoDimensions?
}
