/*
 * Holds the image view of a loading row in a search list, looked up once when the holder is built.
 */
package search.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.search.R

class LoadingViewHolder(private val view: View, private val context: Context) :
    RecyclerView.ViewHolder(view) {
    val loadingImage: ImageView = view.findViewById(R.id.iv_loading_img)
}
