// Stand-in for the messenger SDK's request sender, which sends commands to the server and parses
// the answers. No server is reachable in this build: every request ends with an error that says
// so, given to the callback (or returned, for the synchronous send).
package com.ss.android.lark.sdk;

import com.bytedance.lark.pb.basic.v1.Command;
import com.norriren.framework.callback.Entity.ErrorResult;
import com.norriren.framework.callback.IGetDataCallback;

import java.io.IOException;

public final class SdkSender {

    /** The status of an error that says no server could be reached. */
    public static final int STATUS_NO_SERVER = 503;

    /** Turns the bytes of an answer into its response object. */
    public interface IParser<T> {
        T parse(byte[] bytes) throws IOException;
    }

    /** An error of the SDK: its code, the status, a message to show and one for the log. */
    public static class SdkError extends ErrorResult {
        private final int status;
        private final String displayMsg;
        private final String debugMsg;

        public SdkError(int code, int status, String displayMsg, String debugMsg) {
            super(code, debugMsg);
            this.status = status;
            this.displayMsg = displayMsg;
            this.debugMsg = debugMsg;
        }

        public int getStatus() {
            return status;
        }

        public String getDisplayMsg() {
            return displayMsg;
        }

        public String getDebugMsg() {
            return debugMsg;
        }
    }

    /** The answer of a request: the parsed response, or the error. */
    public static class SdkResult<T> {
        public T data;
        public SdkError error;
    }

    private SdkSender() {
    }

    public static <T> void asynSendRequestNonWrap(Command command, Object request,
                                                  IGetDataCallback<T> callback, IParser<T> parser) {
        if (callback != null) {
            callback.onError(noServer(command));
        }
    }

    public static <T> SdkResult<T> syncSendMayError(Command command, Object request, IParser<T> parser) {
        SdkResult<T> result = new SdkResult<>();
        result.error = noServer(command);
        return result;
    }

    private static SdkError noServer(Command command) {
        String message = "no server reachable for " + command;
        return new SdkError(STATUS_NO_SERVER, STATUS_NO_SERVER, message, message);
    }
}
