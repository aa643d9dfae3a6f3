/*
 * Renders the pending-approve screen inside a shared UI container. create() binds the title,
 * subtitle and next button from the container's layout and hides the common title bar.
 * showStepInfo then fills those views from the step info, so create must run before it. Button
 * clicks are forwarded to the listener stored by setListener, and destroy() drops that listener.
 */
package passport.approve;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ss.android.lark.passport.base.core.log.PassportLog;
import com.ss.android.lark.passport.infra.base.architecture.ActivityHost;
import com.ss.android.lark.passport.infra.util.TextViewUtils;
import com.ss.android.lark.passport.infra.widget.CommonTitleBar;
import com.ss.android.lark.passport.signinsdk_api.entity.ButtonInfo;
import com.ss.lark.android.passport.biz.R;
import com.ss.lark.android.passport.biz.base.ui.CommonUiContainer;
import com.ss.lark.android.passport.biz.compat.v2.featurec.model.PendingApproveStepInfo;

import app.signin.base.AbstractSignInView;

public class PendingApprovePage extends AbstractSignInView<PendingApproveView.PendingApproveListener> implements PendingApproveView {

    private final ActivityHost host;
    private final CommonUiContainer uiContainer;
    private TextView titleView;      // proveTitleTv
    private TextView subtitleView;   // proveContentTv
    private Button nextButton;       // btn_next
    private PendingApproveListener listener;

    public PendingApprovePage(ActivityHost activityHost, CommonUiContainer commonUiContainer) {
        super();
        this.host = activityHost;
        this.uiContainer = commonUiContainer;
    }

    /**
     * Views are looked up in uiContainer.layout. With no container the method returns early and
     * every view field stays unset.
     */
    private void bindViews() {
        if (this.uiContainer == null) {
            return;
        }
        this.subtitleView = (TextView) this.uiContainer.layout.findViewById(R.id.proveContentTv);
        this.titleView = (TextView) this.uiContainer.layout.findViewById(R.id.proveTitleTv);
        this.nextButton = (Button) this.uiContainer.layout.findViewById(R.id.btn_next);
        // Clicks go through onNextClick so the listener is read at click time, picking up whatever
        // setListener last stored.
        this.nextButton.setOnClickListener(view -> {
            onNextClick(view);
        });
        ((CommonTitleBar) this.uiContainer.layout.findViewById(R.id.signin_sdk_widget_title_bar)).setVisibility(View.GONE);
    }

    private void onNextClick(View view) {
        this.listener.onNextClick(view);
    }

    @Override
    public void showStepInfo(PendingApproveStepInfo stepInfo) {
        // A null step info is only logged, and the views keep whatever they showed before.
        if (stepInfo == null) {
            PassportLog.error("PendingApproveView", "n_page_pending_approve,showView stepInfo is null");
            return;
        }
        // A null or empty title hides the view rather than leaving a blank line.
        if (TextUtils.isEmpty(stepInfo.title)) {
            this.titleView.setVisibility(View.GONE);
        } else {
            this.titleView.setText(stepInfo.title);
            this.titleView.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(stepInfo.subtitle)) {
            this.subtitleView.setVisibility(View.GONE);
        } else {
            this.subtitleView.setVisibility(View.VISIBLE);
            // The subtitle goes through rich-text rendering with the host's context, while the
            // title is set as plain text.
            TextViewUtils.setRichText(this.host.getContext(), this.subtitleView, stepInfo.subtitle, null);
        }
        ButtonInfo button = stepInfo.button;
        // With a button only its text is set and visibility is left as it was; without one the
        // button is hidden and the gap is logged.
        if (button != null) {
            this.nextButton.setText(button.text);
        } else {
            this.nextButton.setVisibility(View.GONE);
            PassportLog.error("PendingApproveView", "n_page_pending_approve,showView stepInfo.nextButton is null");
        }
    }

    @Override
    public void create() {
        bindViews();
    }

    @Override
    public void destroy() {
        // create() does not restore the listener, so setListener has to be called again after a
        // destroy.
        this.listener = null;
    }

    @Override
    public void setListener(PendingApproveListener listener) {
        this.listener = listener;
    }
}
