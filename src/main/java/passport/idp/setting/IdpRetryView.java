/*
 * Shows a retry button when loading the IdP settings fails, and passes its clicks to a listener.
 * The constructor attaches the view to the container. create() then reports the attach, wires the
 * bt_retry button and hides the container's content view. showData() supplies the RetryListener
 * that each click calls, and destroy() drops it.
 */
package passport.idp.setting;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.ss.android.lark.ka.R;
import com.ss.android.lark.passport.infra.base.architecture.ActivityHost;
import com.ss.lark.android.passport.biz.base.ui.CommonUiContainer;

import app.signin.base.AbstractSignInView;

/**
 * idp加载失败重试View
 */
public class IdpRetryView extends AbstractSignInView<IdpSettingView.RetryListener>
        implements IdpSettingView {
    private Activity activity;
    private CommonUiContainer container;
    private ViewAttachListener attachListener;
    Button retryButton;

    public IdpRetryView(ActivityHost host, ViewAttachListener attachListener, CommonUiContainer container) {
        this.activity = host.getActivity();
        this.container = container;
        this.attachListener = attachListener;
        container.attachView(this);
    }

    private IdpSettingView.RetryListener listener;

    /**
     * A click before showData() or after destroy() finds a null listener and does nothing.
     */
    private void onRetryClicked(View view) {
        if (listener != null) {
            listener.onRetry();
        }
    }

    @Override
    public void create() {
        // The attach callback runs before the button is looked up, so at that moment retryButton
        // may still be null.
        attachListener.onAttach(this);
        retryButton = activity.findViewById(R.id.bt_retry);
        retryButton.setVisibility(View.VISIBLE);
        retryButton.setOnClickListener(this::onRetryClicked);
        container.contentView.setVisibility(View.GONE); // 预先隐藏
    }

    @Override
    public void showData(IdpSettingView.RetryListener data) {
        listener = data;
    }

    @Override
    public void destroy() {
        listener = null;
        attachListener = null;
    }

    public interface ViewAttachListener {
        void onAttach(IdpRetryView retryView);
    }
}
