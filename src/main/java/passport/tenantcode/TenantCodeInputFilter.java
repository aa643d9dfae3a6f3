/*
 * Wraps the static tenant-code check on MyAiModule as a text input checker, binding the host and
 * join info at construction so each check only needs the input string.
 */
package passport.tenantcode;

import com.ss.android.lark.passport.infra.util.TextViewUtils;
import com.ss.lark.android.passport.biz.compat.v2.featurec.model.JoinTenantCodeInfo;

public final class TenantCodeInputFilter implements TextViewUtils.InputChecker {
    public final MyAiModule host;
    public final JoinTenantCodeInfo joinInfo;

    public TenantCodeInputFilter(MyAiModule host, JoinTenantCodeInfo joinInfo) {
        this.host = host;
        this.joinInfo = joinInfo;
    }

    @Override
    public final boolean accepts(String input) {
        return MyAiModule.acceptsTenantCode(this.host, this.joinInfo, input);
    }
}
