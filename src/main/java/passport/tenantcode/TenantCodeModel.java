/*
 * Data side of the tenant-code page: it exposes the join parameters and starts an asynchronous
 * join by code, whose result arrives through the caller's network callback.
 */
package passport.tenantcode;

import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData;
import com.ss.lark.android.passport.biz.compat.v2.featurec.model.JoinTenantCodeInfo;

import app.network4.NetworkCallback;
import app.signin.base.UniContextLifecycle;

public interface TenantCodeModel extends UniContextLifecycle {

    /**
     * 根据tenant code加入租户
     *
     * @param tenantCode 租户code
     */
    void joinByCode(String tenantCode, NetworkCallback<BaseStepData> networkCallback);

    /**
     * 获取进入租户的相关参数
     */
    JoinTenantCodeInfo getJoinInfo();
}
