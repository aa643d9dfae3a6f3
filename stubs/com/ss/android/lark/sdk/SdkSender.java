// Stand-in for the messenger SDK's request sender, which sends commands to the server and parses
// the answers. This build has no server: only the shapes that callers name are here so far.
package com.ss.android.lark.sdk;

public final class SdkSender {

    /** Turns the bytes of an answer into its response object. */
    public interface IParser<T> {
        T parse(byte[] bytes);
    }

    /** The answer of a request: the parsed response, null where none came. */
    public static class SdkResult<T> {
        public T data;
    }

    private SdkSender() {
    }
}
