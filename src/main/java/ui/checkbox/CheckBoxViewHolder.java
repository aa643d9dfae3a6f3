/*
 * Binds a payment agreement checkbox row and keeps its checked state as an Integer tag on the
 * checkbox image, 1 for checked and 0 for unchecked. The constructor looks up the views, then
 * wires clicks: tapping the checkbox area flips the tag through setChecked, and tapping the tip
 * text replays that tap on the checkbox area. When hidden is set, the checkbox area is gone, the
 * tag starts at 1 and setChecked leaves every view untouched, so the state stays checked.
 */
package ui.checkbox;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ttcjpaysdk.base.R;
import com.android.ttcjpaysdk.base.framework.BaseFrameworkView;
import com.android.ttcjpaysdk.base.utils.GaltaNorBasicUtils;

import app.pay3.SafeClickListener;

/**
 * 勾选框视图，hidden 为 true 时隐藏勾选框且不可更改勾选状态
 **/
public class CheckBoxViewHolder extends BaseFrameworkView {
    public FrameLayout checkboxLayout;
    public ImageView checkboxImage;
    public TextView checkboxBg;
    public TextView tipText;
    //公告文本
    public TextView noticeText;
    private final boolean hidden;

    public CheckBoxViewHolder(View view, boolean hidden) {
        super(view);
        // Must be assigned before bindViews, which reads it for the initial tag, the notice width
        // and the checkbox visibility.
        this.hidden = hidden;
        bindViews(view);
        bindClickListeners();
    }

    private void bindViews(View view) {
        checkboxLayout = view.findViewById(R.id.cj_pay_checkbox_layout);
        checkboxImage = view.findViewById(R.id.cj_pay_checkbox);
        checkboxBg = view.findViewById(R.id.cj_pay_checkbox_bg);
        tipText = view.findViewById(R.id.cj_pay_checkbox_tip);
        noticeText = view.findViewById(R.id.cj_pay_checkbox_notice);
        // Seeds the tag that the click listener unboxes to an int, so it has to exist before any
        // tap; a hidden checkbox starts as checked (1) and cannot leave that state.
        checkboxImage.setTag(hidden ? 1 : 0);

        // 设置公告文本单行显示并添加省略号
        noticeText.setSingleLine();
        noticeText.setEllipsize(TextUtils.TruncateAt.END);
        // The space kept for the rest of the row is 167dp, or 187dp when hidden; for example a
        // 1080px-wide screen at density 3 leaves 1080 - 501 = 579px for the notice.
        noticeText.setMaxWidth(GaltaNorBasicUtils.getScreenWidth(getContext()) - GaltaNorBasicUtils.dipToPX(getContext(),hidden? 187.0F : 167.0F));

        checkboxLayout.setVisibility(hidden ? View.GONE : View.VISIBLE);

    }

    private void bindClickListeners() {
        if(checkboxLayout != null){
            checkboxLayout.setOnClickListener(new SafeClickListener() {
                @Override
                public void doClick(View v) {
                    // Reads the current state from the tag and passes its opposite, so tag 1
                    // becomes unchecked and tag 0 becomes checked.
                    setChecked((int) checkboxImage.getTag() == 1 ? false : true);
                }
            });
        }

        if(tipText !=null){
            tipText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(checkboxLayout != null){
                        // Goes through the checkbox area's listener so both tap targets toggle the
                        // same state.
                        checkboxLayout.performClick();
                    }
                }
            });
        }

    }

    public void setNoticeClickListener(View.OnClickListener noticeClickListener) {
        if (noticeClickListener != null && noticeText != null) {
            noticeText.setOnClickListener(noticeClickListener);
        }
    }

    public void setChecked(boolean isChecked) {
        // Returns before touching the tag when hidden, keeping it at its initial 1.
        if (checkboxImage == null || checkboxBg == null || hidden) {
            return;
        }
        // The tag must change together with the visuals, since the click toggle reads only the
        // tag.
        checkboxImage.setTag(isChecked ? 1 : 0);
        checkboxBg.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        checkboxImage.setImageResource(isChecked ? R.drawable.cj_pay_icon_agreement_check_box_pressed : R.drawable.cj_pay_icon_agreement_check_box_normal);
    }

}
