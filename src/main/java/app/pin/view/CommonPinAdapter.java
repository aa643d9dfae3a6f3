/*
 * Builds each pin row in code as a padded vertical layout holding a title and, below it, the
 * content view given through setContent. Binding sets the title and hands the content view and
 * item to the PinContentPayload from setContentContext. Both setters must be called before rows
 * are made and bound: a row made without content has only its title, and binding skips the content
 * while no context is set.
 */
package app.pin.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.lark.pin.impl.CaltaZoAdapter;
import com.ss.android.lark.utils.UIHelper;

import app.feed.bucket.PinItem;
import app.pincontent.PinContentPayload;
import pin.binder.BaseMessageBinder;

/**
 * The common frame of a pin row whose content an extension draws: the pin's title above the
 * extension's content view. The row's tap and long press go to the pin list's listener.
 */
public class CommonPinAdapter extends BaseMessageBinder<CommonPinAdapter.CommonPinViewHolder> {

    private View content;
    private PinContentPayload contentContext;

    public CommonPinAdapter(Context context, CaltaZoAdapter.PinItemListener listener) {
        super(context, listener);
    }

    public void setContent(View content) {
        this.content = content;
    }

    public void setContentContext(PinContentPayload contentContext) {
        this.contentContext = contentContext;
    }

    @Override
    public CommonPinViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = UIHelper.dp2px(12);
        root.setPadding(padding, padding, padding, padding);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(parent.getContext());
        root.addView(title);
        if (content != null) {
            // A view can have only one parent, and addView throws if it already has one, so the
            // content view is taken off the row it was in before. Every holder keeps a reference
            // to that same view.
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            root.addView(content);
        }
        return new CommonPinViewHolder(root, title, content);
    }

    @Override
    public void bindContent(CommonPinViewHolder holder, int position, PinItem item) {
        holder.titleView.setText(item.getTitle());
        // A null or empty title is hidden (GONE), so it takes no space above the content.
        holder.titleView.setVisibility(item.getTitle() == null || item.getTitle().isEmpty() ? View.GONE : View.VISIBLE);
        if (contentContext != null && holder.contentView != null) {
            contentContext.bindContent(holder.contentView, item);
        }
    }

    public static class CommonPinViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final View contentView;

        public CommonPinViewHolder(View itemView, TextView titleView, View contentView) {
            super(itemView);
            this.titleView = titleView;
            this.contentView = contentView;
        }
    }
}
