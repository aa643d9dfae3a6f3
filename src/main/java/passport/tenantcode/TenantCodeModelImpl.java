/*
 * Holds the join parameters for the tenant-code step and sends the code-verification request. Both
 * constructors pick the source of joinInfo the same way. When the router says to use the flow-step
 * view model, it comes from there; otherwise it comes from router fields in the intent or bundle.
 * The payload is always read from the intent or bundle. joinByCode builds an official-email flow
 * around that payload and passes the resulting request to bindRequest.
 */
package passport.tenantcode;

import android.content.Intent;
import android.os.Bundle;

import com.ss.android.lark.passport.infra.base.network.consistent.entity.MelbeBexHelper;
import com.ss.android.lark.passport.infra.base.router.RouterFieldAnno;
import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData;
import com.ss.lark.android.passport.biz.compat.v2.featurec.model.JoinTenantCodeInfo;
import com.ss.lark.android.passport.biz.feature.consistent.api.OfficialEmailFlow;

import app.network4.NetworkCallback;
import app.passport.flow.MelbeBexRouter;
import app.passport.flow.FlowStepViewModel;
import app.signin.base.BaseSignInPresenter;

public class TenantCodeModelImpl extends BaseSignInPresenter implements TenantCodeModel {

    /**
     * Filled either by direct assignment or by injectRouterFields reading this annotation;
     * joinByCode dereferences it for flowType and usePackageDomain, so a join needs it set.
     */
    @RouterFieldAnno
    private JoinTenantCodeInfo joinInfo;

    public TenantCodeModelImpl(Intent intent, FlowStepViewModel flowStepViewModel) {
        if (MelbeBexRouter.useFlowStepViewModel()) {
            joinInfo = flowStepViewModel.typedStepInfo(JoinTenantCodeInfo.class);
        } else {
            MelbeBexRouter.injectRouterFields(this, intent);
        }
        payload = MelbeBexHelper.payloadFromIntent(intent);
    }

    public TenantCodeModelImpl(Bundle bundle, FlowStepViewModel flowStepViewModel) {
        if (MelbeBexRouter.useFlowStepViewModel()) {
            joinInfo = flowStepViewModel.typedStepInfo(JoinTenantCodeInfo.class);
        } else {
            joinInfo = MelbeBexRouter.getRouterField(bundle, JoinTenantCodeInfo.class);
        }
        payload = MelbeBexHelper.payloadFromBundle(bundle);
    }

    @Override
    public void joinByCode(String tenantCode, NetworkCallback<BaseStepData> networkCallback) {
        OfficialEmailFlow flow = new OfficialEmailFlow(payload);
        // The response is delivered straight to the caller's callback; nothing here inspects it.
        this.bindRequest(flow.verifyTenantCode(tenantCode, joinInfo.flowType,
                uniContext, joinInfo.usePackageDomain, networkCallback));
    }

    @Override
    public JoinTenantCodeInfo getJoinInfo() {
        return joinInfo;
    }
}
