/*
 * Defines a step that exposes its step info and submits a user-entered name, delivering the
 * outcome asynchronously through a callback instead of a return value.
 */
package passport.step;

import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData;
import com.ss.lark.android.passport.biz.compat.v2.featurec.model.SetNameStepInfo;

import app.signin.base.UniContextLifecycle;

import melbebex.MelbeBexResult;
import melbebex.DataCallback;

public interface SetNameStep extends UniContextLifecycle {

    SetNameStepInfo getStepInfo();

    /**
     * Returns nothing; callers get the result only through the callback, and the effect of the
     * boolean flag is left to implementations.
     */
    void submitName(
            String name,
            boolean isFinishWhenClientFail,
            DataCallback<MelbeBexResult<BaseStepData>> callback
    );


}
