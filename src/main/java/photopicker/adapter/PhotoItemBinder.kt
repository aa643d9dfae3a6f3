/*
 * Base for one photo view type: subclasses create and fill their own holder type; onRecycle is an
 * empty hook they may override.
 */
package photopicker.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.widget.photopickerimpl.bean.Photo
import photopicker.callback.PhotoItem2

abstract class PhotoItemBinder<DATA : Photo, VH> : PhotoItem2<DATA> where VH : RecyclerView.ViewHolder {

    abstract fun onCreateView(view: ViewGroup): VH

    fun bind(holder: RecyclerView.ViewHolder, photo: DATA) {
        // Unchecked cast: a holder of the wrong type surfaces only inside onBind.
        val target = holder as VH?
        this.onBind(target!!, photo)
    }
    /**
     * 实际的绑定数据的地方
     *
     * @param holder ViewHolder
     * @param photo  数据
     */
    abstract fun onBind(holder: VH, photo: DATA)

    open fun onRecycle() {
    }
}
