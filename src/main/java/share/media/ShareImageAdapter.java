/*
 * Feeds a list of image sources into a grid view, one square image cell per entry, loaded through
 * the image loader. The constructor sizes everything from the parent view straight away: it caps
 * the grid's height at the parent's height minus the offset and splits the parent's width into
 * three columns. checkWidthChange re-measures the parent a little later and, if its width has
 * moved, redoes that sizing and redraws the grid. setItems must be called before the grid asks for
 * the count, since the list starts out null.
 */
package share.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.joooonho.SelectableRoundedImageView;
import com.norriren.framework.utils.CollectionUtils;
import com.norriren.framework.utils.UIUtils;
import com.ss.android.lark.image.ImageLoader;
import com.ss.android.lark.image.api.IRequestCreator;
import com.ss.android.lark.log.Log;
import com.ss.android.lark.share.R;
import com.ss.android.lark.share.impl.systemshare.widget.AdaptiveMaxHeightGridView;
import tracing.CallSiteTracer;
import view.ApiProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 多图片分享适配器
 */
public class ShareImageAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;
    private int itemWidth;
    private IRequestCreator imageLoader;
    private View parentView;
    private AdaptiveMaxHeightGridView gridView;
    private int heightOffset;

    /**
     * Starts at 0, so the first width check after the parent has a nonzero width always triggers a
     * relayout.
     */
    private int lastWidth;

    public ShareImageAdapter(View parentView, AdaptiveMaxHeightGridView gridView, int heightOffset) {
        context = parentView.getContext();
        imageLoader = ImageLoader.with(context);
        this.parentView = parentView;
        this.gridView = gridView;
        this.heightOffset = heightOffset;
        adjustLayout();
    }

    /**
     * 调整布局
     */
    private void adjustLayout() {
        String message = "con width = " + parentView.getWidth() + " height=" + parentView.getHeight();
        CallSiteTracer.record("modules/biz/core/share/", "ShareImageAdapter", "55");
        Log.i("ShareImageAdapter", message);
        // Height cap and cell width both come from the parent's current size. For example, a 1080
        // px wide parent with 45 dp of spacing at density 3 (135 px) gives (1080 − 135) / 3 = 315
        // px per cell.
        gridView.setMaxHeight(parentView.getHeight() - heightOffset);
        // 三列，扣除间距后平分宽度
        itemWidth = (parentView.getWidth() - UIUtils.dp2px(context, 45.0F)) / 3;
    }

    @Override
    public String getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    public void checkWidthChange() {
        // The 100 ms delay lets the parent finish its own layout, for example after a rotation,
        // before its width is read.
        parentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (lastWidth != parentView.getWidth()) {
                    String message = "pre " + lastWidth + " now = " + parentView.getWidth();
                    CallSiteTracer.record("modules/biz/core/share/", "ShareImageAdapter$1", "65");
                    Log.i("ShareImageAdapter", message);
                    lastWidth = parentView.getWidth();
                    adjustLayout();
                    // The relayout applies the new max height, and the data refresh rebinds every
                    // cell with the new itemWidth.
                    parentView.requestLayout();
                    notifyDataSetChanged();
                }
            }
        }, 100);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder = null;
        if (convertView == null) {
            holder = new ViewHolder2();
            convertView = ApiProxy.inflateView(LayoutInflater.from(context), R.layout.activity_share_content_image_item, null);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        // Layout params are set on each bind, recycled views included, so cells pick up a changed
        // itemWidth.
        holder.image = (SelectableRoundedImageView) convertView.findViewById(R.id.share_image);
        holder.image.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemWidth));

        // Shows a placeholder while loading and a load-failure icon if loading fails.
        imageLoader.load(items.get(position))
                .placeholder(R.drawable.ud_icon_nopicture_filled)
                .error(R.drawable.ud_icon_loadfail_filled)
                .into(holder.image);
        return convertView;
    }

    public void setItems(List<String> items) {
        // Null or empty input becomes an empty list so that getCount works. Any other list is kept
        // as passed, not copied.
        this.items = CollectionUtils.isEmpty(items) ? new ArrayList<>() : items;
    }

    private class ViewHolder2 {
        SelectableRoundedImageView image;
    }
}
