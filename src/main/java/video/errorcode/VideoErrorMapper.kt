/*
 * Turns a video engine error into a JSON object holding an "errno" and an "errString", taking the
 * first rule that matches: listed codes first, then a code range, then the error type, and finally
 * a shared internal-error fallback. If building the object throws, the exception is only logged
 * and the object is still returned.
 */
package video.errorcode

import videolog.VideoLogger
import app.errors.CommonError
import com.ss.ttvideoengine.utils.Error
import org.json.JSONObject

/**
 * Maps TTVideo [Error] to the ErrorJson returned from VideoComponent.
 */
object VideoErrorMapper {

    fun toErrorJson(error: Error): JSONObject {
        val errorEvent = JSONObject()
        try {
            // Code checks run before type checks, so a listed code gives 9003501 whatever its
            // type.
            if (arrayOf(-9999, -9967, -9966, -9965, -9990).contains(error.code)) {
                errorEvent.put("errno", 9003501)
                errorEvent.put("errString", "Unable to play. Video src is invalid")
            } else if (error.code >= -499899 && error.code <= -499890) {
                errorEvent.put("errno", 9003502)
                errorEvent.put("errString", "Unable to play. Video src request failed")
            } else if (error.type == 1000) {
                // src request error
                errorEvent.put("errno", 9003502)
                errorEvent.put("errString", "Unable to play. Video src request failed")
            } else if (error.type == 1001) {
                // dns error
                errorEvent.put("errno", 9003503)
                errorEvent.put("errString", "Unable to play. DNS lookup failed")
            } else if (error.type == 1002) {
                // engine error
                errorEvent.put("errno", 9003504)
                errorEvent.put("errString", "Unable to play. Video engine error")
            } else if (error.type == 1003) {
                // network error
                errorEvent.put("errno", 9003505)
                errorEvent.put("errString", "Unable to play. Network error")
            } else {
                errorEvent.put("errno", CommonError.INTERNAL_ERROR.code)
                errorEvent.put("errString", CommonError.INTERNAL_ERROR.message)
            }
        } catch (exception: Exception) {
            VideoLogger.error(
                "VideoComponentErrorCode",
                "getOnVideoErrorData exception",
                exception
            )
        }
        // If an exception was logged, this may hold only the fields put before it, or none.
        return errorEvent
    }

}
