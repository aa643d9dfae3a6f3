/*
 * Defines what a picker view delegate must provide: build its view from a parent ViewGroup, take
 * bound data, react to photo bucket updates, context changes, media clicks and stopping, and
 * answer activity results.
 */
package photopicker.callback

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.ss.android.lark.widget.photopickerimpl.bean.PhotoBucket
import com.ss.android.lark.widget.photopickerimpl.bean.PhotoExtras

interface PhotoPickerDelegate<DATA, CONTEXT> {
    /**
     * 通过父布局创建View
     *
     * @param parent 父布局
     * @return View
     */
    fun createView(parent: ViewGroup): View;

    /**
     * @param data 设置数据
     */
    fun bindData(data: DATA);

    fun onPhotosUpdated(photos: Map<Int, PhotoBucket>)

    fun onContextChanged(context: CONTEXT)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    fun onMediaClick(extras: PhotoExtras)

    fun onStop()

}
