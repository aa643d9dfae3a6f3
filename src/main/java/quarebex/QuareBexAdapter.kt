/*
 * Binds a list of SecretTitleItem entries into cells inflated from R.layout.secret_detail_data,
 * where each cell shows either a status icon or a title text. The constructor options apply to
 * every cell the same way: a fixed cell height, bold text, and a cap on text lines.
 * QuareBexCenterAdapter builds one of these for each section's horizontal row, passing the
 * section's line height and no bold.
 */
package quarebex

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ee.bear.middleground.permission.R
import com.bytedance.ee.bear.middleground.permission.secret.detail.SecretTitleItem
import view.ApiProxy

/**
 * An itemHeight of -1 keeps the height set in the layout. maxLines defaults to Int.MAX_VALUE, so
 * titles are not capped unless a caller passes a limit.
 */
class QuareBexAdapter(
    private val items: List<SecretTitleItem>,
    private val itemHeight: Int,
    private val bold: Boolean,
    private val maxLines : Int = Int.MAX_VALUE
) : RecyclerView.Adapter<QuareBexAdapter.QuareBexViewHolder>() {


    override fun onBindViewHolder(holder: QuareBexViewHolder, position: Int) {
        val titleItem = items[position]
        // The height goes straight into the layout params, so it is in pixels. For example, 48
        // makes data_content 48 px tall. The params are assigned back so the view picks up the
        // change.
        if (itemHeight != -1) {
            var  layoutParams = holder.dataContent.layoutParams
            layoutParams.height =itemHeight
            holder.dataContent.layoutParams = layoutParams
        }
        if (bold) {
            holder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }
        // Image cells show an allow or closed icon and hide the text; text cells show the text and
        // hide the image view.
        if (titleItem.isImage) {
            // isCanUse chooses between the allow icon and the closed icon. Every image cell gets
            // one of the two.
            if (titleItem.isCanUse) {
                holder.imageView.setImageResource(R.drawable.icon_allow)
            } else {
                holder.imageView.setImageResource(R.drawable.icon_secret_close)
            }
            holder.imageView.visibility = View.VISIBLE
            holder.textView.visibility = View.GONE
        } else {
            holder.textView.visibility = View.VISIBLE
            holder.imageView.visibility = View.GONE
            holder.textView.text = items[position].title
            // The line cap is applied on each text bind, so every text cell uses the adapter's
            // value.
            holder.textView.maxLines = maxLines
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuareBexViewHolder {
        val view = ApiProxy.inflate(
            LayoutInflater.from(parent.context),
            R.layout.secret_detail_data,
            parent, false
        )
        return QuareBexViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class QuareBexViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = itemView.findViewById(R.id.image_content)
        val textView: TextView = itemView.findViewById(R.id.text_content)
        val dataContent :LinearLayout = itemView.findViewById(R.id.data_content)
    }
}
