/*
 * Fixed IEnv implementation. The name is read from the passport module's user unit and the
 * environment type is the constant 1. The Rust SDK init request is left unchanged, and SDK logs go
 * under the sub-path held in logSubPath.
 */
package passport.env2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.passport3.PassportHolder;
import com.bytedance.lark.pb.basic.v1.InitSDKRequest;
import com.ss.android.lark.passport_api.IEnv;

public class DefaultEnv implements IEnv {

    /**
     * Static and non-final, so its value is shared by every instance.
     */
    private static String logSubPath = "/log";

    @Nullable
    @Override
    public String getName() {
        return PassportHolder.getPassportModule().getUserUnit();
    }

    @Override
    public int envType() {
        return 1;
    }

    @Override
    public void interceptRustInitRequest(@NonNull InitSDKRequest.Builder request) {
        //empty
    }

    @NonNull
    @Override
    public String rustSdkLogSubPath() {
        return logSubPath;
    }
}
