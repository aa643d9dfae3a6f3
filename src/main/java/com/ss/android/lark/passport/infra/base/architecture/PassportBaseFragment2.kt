package com.ss.android.lark.passport.infra.base.architecture

import androidx.fragment.app.Fragment
import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext

/** Base of the fragments that show one step of a sign-in flow. */
abstract class PassportBaseFragment2 : Fragment() {
    /** The flow this step belongs to, in logs and reports. */
    val uniContext: UniContext? by lazy { UniContext.newInstance(javaClass.simpleName, false) }

    /** The kind of flow the step is in, for reports. */
    open fun getFlowType(): String = ""
}
