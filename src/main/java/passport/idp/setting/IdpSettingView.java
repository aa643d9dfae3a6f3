/*
 * View contract whose displayed data is a listener fired on retry.
 */
package passport.idp.setting;

import app.signin.base.SignInView;

public interface IdpSettingView extends SignInView<IdpSettingView.RetryListener> {

    interface RetryListener extends SignInView.ViewData {
        void onRetry();
    }
}
