/*
 * Lets a sign-in step expose its pending-approve step info alongside the inherited lifecycle.
 */
package passport.approve;

import com.ss.lark.android.passport.biz.compat.v2.featurec.model.PendingApproveStepInfo;

import app.signin.base.UniContextLifecycle;

public interface PendingApproveModel extends UniContextLifecycle {
    PendingApproveStepInfo getStepInfo();
}
