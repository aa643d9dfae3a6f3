/*
 * Contract between the tenant-code presenter and its screen: the view shows join info and a
 * loading state, and reports each submitted code through its Listener.
 */
package passport.tenantcode;

import com.ss.lark.android.passport.biz.compat.v2.featurec.model.JoinTenantCodeInfo;

import app.signin.base.SignInView;

public interface TenantCodeView extends SignInView<TenantCodeView.Listener> {

    /**
     * 输入租户码包含的用户界面操作事件
     */
    interface Listener extends ViewData {
        /**
         * 租户码提交事件
         *
         * @param tenantCode 租户码
         */
        void onSubmit(String tenantCode);
    }

    /**
     * 显示加入租户界面
     */
    void showJoinInfo(JoinTenantCodeInfo joinInfo);

    void showLoadingView();

    void hideLoadingView();

    void close();
}
