/*
 * Despite its name, it reports successful creation with token and title as well as server errors.
 */
package renvilix.create

import com.bytedance.ee.bear.contract.NetService

public interface ErrorCallback {
    fun onSuccess(docToken : String, docTitle : String)

    fun onServerError(e: NetService.ServerErrorException)
}
