package app.network4

import com.ss.android.lark.passport.signinsdk_api.base.NetworkErrorResult
import com.ss.android.lark.passport.signinsdk_api.base.network.ResponseModel
import java.lang.reflect.Type

/** The answer of a passport request: its typed body, or its error. */
interface NetworkCallback<T> {
    fun onSuccess(responseModel: ResponseModel<T>)

    fun onError(errorResult: NetworkErrorResult)

    /** The type the body is read into. */
    fun getResponseType(): Type?

    /** An error that the code handlers may take first; by default it goes straight to [onError]. */
    fun onErrorWithHandler(errorResult: NetworkErrorResult, errorContext: ErrorContext?) {
        onError(errorResult)
    }
}
