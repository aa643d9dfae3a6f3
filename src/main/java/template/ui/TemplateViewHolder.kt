/*
 * Holds the three child views of one template list item, looked up once by id when the holder is
 * created.
 */
package template.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ee.bear.templates.R

class TemplateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val topView = view.findViewById<View>(R.id.template_top)
    val thumbnailView = view.findViewById<ImageView>(R.id.templateImg)
    val nameView = view.findViewById<TextView>(R.id.templateNameTxt)
}
