/*
 * Export dialog that offers share options as a row of tappable icon-and-label items. It observes
 * the view model's list of share types and rebuilds the row on each emission. It builds one item
 * for "image" and one for "text", and it tags both the icon and the label with the share type. A
 * click reads that tag back and forwards it to the view model, and cancelling the dialog notifies
 * the view model too.
 */
package valvinex;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.ee.bear.browser.plugin.PluginViewModelProviders;
import com.bytedance.ee.bear.sheet.R;
import com.bytedance.ee.util.ui.ScreenUtils;

import app.document.ui.BaseExportDialog;
import view.ApiProxy;

public class ShareExportDialog extends BaseExportDialog<ShareExportViewModel> implements View.OnClickListener {
    private static final String SHARE_TYPE_IMAGE = "image";
    private static final String SHARE_TYPE_TEXT = "text";

    /**
     * Builds one share item, in which the icon and the label each carry the share type as a tag
     * and this dialog as the click listener, so a tap on either one reports the same type.
     */
    private View createShareItemView(String shareType, int iconRes, int labelRes) {
        View itemView = ApiProxy.inflateView(LayoutInflater.from(getContext()), R.layout.sheet_export_share_item_layout, null);
        AppCompatImageView imageView = (AppCompatImageView) itemView.findViewById(R.id.export_item_icon);
        imageView.setImageResource(iconRes);
        imageView.setTag(shareType);
        imageView.setOnClickListener(this);
        TextView textView = (TextView) itemView.findViewById(R.id.export_item_text);
        textView.setText(labelRes);
        textView.setTag(shareType);
        textView.setOnClickListener(this);
        return itemView;
    }

    @Override
    public void onClick(View v) {
        // Only views whose tag is a String are forwarded, so taps on other views are ignored.
        Object tag = v.getTag();
        if (tag instanceof String) {
            this.viewModel.onClickItem((String) tag);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        handleCancel();
    }

    @Override
    protected void handleCancel() {
        super.handleCancel();
        this.viewModel.onCancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container) {
        // The horizontal container is created once per content view, and later emissions of the
        // share list only refill it.
        LinearLayout itemContainer = new LinearLayout(getContext());
        itemContainer.setOrientation(LinearLayout.HORIZONTAL);
        container.addView(itemContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        itemContainer.setPadding(ScreenUtils.dp2px(4), ScreenUtils.dp2px(24), 0, ScreenUtils.dp2px(4));
        // The observer is tied to this dialog's lifecycle, so updates stop once the dialog is
        // destroyed.
        this.viewModel.getShareItems().observe(this, shareItems -> populateShareItems(itemContainer, shareItems));
    }

    private void populateShareItems(LinearLayout itemContainer, String[] shareItems) {
        // A null list leaves the current items in place. A non-null list, even an empty one, first
        // clears the row.
        if (shareItems != null) {
            ApiProxy.removeAllViews(itemContainer);
            // A width of zero with a weight of 1 splits the row evenly, so two items each get half
            // the width, less the 4dp end margin. The same params object is passed to each added
            // item.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMarginEnd(ScreenUtils.dp2px(4));
            lp.weight = 1.0f;
            // Types other than "image" and "text" are skipped, and any duplicates each add their
            // own item.
            for (String item : shareItems) {
                if (TextUtils.equals(SHARE_TYPE_IMAGE, item)) {
                    itemContainer.addView(createShareItemView(item, R.drawable.export_share_image_selector, R.string.CreationMobile_Sheets_Pic), lp);
                } else if (TextUtils.equals(SHARE_TYPE_TEXT, item)) {
                    itemContainer.addView(createShareItemView(item, R.drawable.export_share_text_selector, R.string.CreationMobile_Sheets_Text), lp);
                }
            }
        }
    }

    @Override
    protected String getPsdaToken() {
        return "LARK-PSDA-ccm_docs_sheetcard_shareexport";
    }

    @Override
    protected int getTitleRes() {
        return R.string.CreationMobile_Sheets_Share;
    }

    @Override
    protected ShareExportViewModel createViewModel() {
        return PluginViewModelProviders.getFragmentViewModel(this, ShareExportViewModel.class);
    }
}
