/*
 * Presenter that holds the pending-approve step info and hands it out through getStepInfo. Both
 * constructors pick the source with MelbeBexRouter.useStepViewModel(). When that is true, they
 * read the flow step view model. Otherwise they read the router's data from the Intent or the
 * Bundle.
 */
package passport.approve;

import android.content.Intent;
import android.os.Bundle;

import com.ss.android.lark.passport.infra.base.router.RouterFieldAnno;
import com.ss.lark.android.passport.biz.compat.v2.featurec.model.PendingApproveStepInfo;

import app.passport.flow.MelbeBexRouter;
import app.passport.flow.FlowStepViewModel;
import app.signin.base.BaseSignInPresenter;

public class PendingApproveStep extends BaseSignInPresenter implements PendingApproveModel {

    /**
     * Filled by MelbeBexRouter.inject in the Intent constructor; the other paths assign it
     * directly.
     */
    @RouterFieldAnno
    private PendingApproveStepInfo stepInfo;

    public PendingApproveStep(Intent intent, FlowStepViewModel flowStepViewModel) {
        if (MelbeBexRouter.useStepViewModel()) {
            this.stepInfo = flowStepViewModel.typedStepInfo(PendingApproveStepInfo.class);
        } else {
            MelbeBexRouter.inject(this, intent);
        }
    }

    public PendingApproveStep(Bundle bundle, FlowStepViewModel flowStepViewModel) {
        if (MelbeBexRouter.useStepViewModel()) {
            this.stepInfo = flowStepViewModel.typedStepInfo(PendingApproveStepInfo.class);
        } else {
            this.stepInfo = MelbeBexRouter.parseBundle(bundle, PendingApproveStepInfo.class);
        }
    }

    @Override
    public PendingApproveStepInfo getStepInfo() {
        return this.stepInfo;
    }
}
