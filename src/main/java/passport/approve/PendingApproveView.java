/*
 * Contract between the pending-approve screen and its presenter: step info flows in through
 * showStepInfo, and next-button clicks flow back through the listener.
 */
package passport.approve;

import android.view.View;

import com.ss.lark.android.passport.biz.compat.v2.featurec.model.PendingApproveStepInfo;

import app.signin.base.SignInView;

public interface PendingApproveView extends SignInView<PendingApproveView.PendingApproveListener> {
    void showStepInfo(PendingApproveStepInfo stepInfo);

    public interface PendingApproveListener extends SignInView.ViewData {
        void onNextClick(View view);
    }
}
