/*
 * Requests are plain objects (GetRequest, ApiRequest) that carry a path, method, params and body.
 * A Requester made from a NetResult parser sends them and emits the parsed result through a
 * Flowable. ServerErrorException carries the server's own error code, while HttpErrorException
 * carries an HTTP status, and NetErrorHelper counts only the latter as a network error.
 */
package com.bytedance.ee.bear.contract;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Flowable;

/**
 * The documents' requests to their server: a request names a path, a method, params and a body;
 * a parser turns the response text into a result, which arrives as a Flowable.
 */
public interface NetService {
    /**
     * These are the method codes getMethod returns. In toString, any value other than METHOD_POST
     * prints as GET.
     */
    int METHOD_GET = 0;
    int METHOD_POST = 1;

    /** Turns a response body into a result; throwing ends the Flowable with that error. */
    interface NetResult<T> {
        T parse(String data) throws Exception;
    }

    /** A parser for a request's response. */
    interface Request2<T> extends NetResult<T> {
    }

    /** A request: path, method, params and body. */
    interface NetRequest {
        String getUrl();

        int getMethod();

        String getBody();

        Map<String, String> getParams();

        NetRequest addParam(String key, String value);
    }

    interface RequestBuilder extends NetRequest {
    }

    interface RequestBuilder2 extends NetRequest {
        void setMode(int mode);
    }

    /** Sends requests and parses their responses with one parser. */
    interface Requester<T> {
        Flowable<T> execute(NetRequest request);

        Flowable<T> send(NetRequest request);

        Flowable<T> fetch(NetRequest request);

        Flowable<T> request(NetRequest request);

        Flowable<T> pull(NetRequest request);
    }

    <T> Requester<T> withParser(NetResult<T> parser);

    <T> Requester<T> withInterceptor(NetResult<T> parser);

    <T> Requester<T> createPuller(NetResult<T> parser);

    <T> Requester<T> create(NetResult<T> parser);

    default <T> Requester<T> createRequest(NetResult<T> parser) {
        return create(parser);
    }

    /** Sends documents API requests whose responses {@code config} reads. */
    default Requester<com.bytedance.ee.bear.contract.net.DefaultResponse> request(net.NetErrorConfig config) {
        return create(config);
    }

    /** A request to a path; GET unless its method is set (see {@link #METHOD_POST}). */
    class GetRequest implements RequestBuilder, RequestBuilder2 {
        private final String url;
        /**
         * Insertion-ordered, so params keep the order they were added in. Adding a key again
         * replaces its value but keeps its first position.
         */
        private final Map<String, String> params = new LinkedHashMap<>();
        private int method = METHOD_GET;
        private String body;
        private int flags;
        private int mode;

        public GetRequest(String url) {
            this.url = url;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public int getMethod() {
            return method;
        }

        public void setMethod(int method) {
            this.method = method;
        }

        @Override
        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public int getFlags() {
            return flags;
        }

        public void setFlags(int flags) {
            this.flags = flags;
        }

        public int getMode() {
            return mode;
        }

        @Override
        public void setMode(int mode) {
            this.mode = mode;
        }

        @Override
        public Map<String, String> getParams() {
            // Returns the live map, so changes the caller makes show up in the request.
            return params;
        }

        /**
         * Returns this so calls can chain, for example new GetRequest(path).addParam("a",
         * "1").addParam("b", "2").
         */
        @Override
        public GetRequest addParam(String key, String value) {
            params.put(key, value);
            return this;
        }

        @Override
        public String toString() {
            // Prints only the method and url, for example Request{POST /path}. Params and body are
            // left out.
            return "Request{" + (method == METHOD_POST ? "POST " : "GET ") + url + "}";
        }
    }

    /** A request to one of the server's API paths, whose result has the type T. */
    class ApiRequest<T> extends GetRequest {
        public ApiRequest(String url) {
            super(url);
        }
    }

    /** The server answered with an error code of its own. */
    class ServerErrorException extends Exception {
        private final int code;
        /**
         * Not final: the three-argument constructor or setData sets it, and it is null otherwise.
         */
        private String json;

        public ServerErrorException(int code, String message) {
            super(message);
            this.code = code;
        }

        /** With the response body (JSON) that carried the error. */
        public ServerErrorException(int code, String message, String json) {
            this(code, message);
            this.json = json;
        }

        /** With the message to show and the server's log id beside the message. */
        public ServerErrorException(int code, String message, String displayMessage, String logId) {
            this(code, message);
        }

        public int getCode() {
            return code;
        }

        /** The server's message. */
        public String getMsg() {
            return getMessage();
        }

        /** The response body that carried the error, or null when there was none. */
        public String getJson() {
            return json;
        }

        /** The response body that carried the error; a handler may enrich it before passing the error on. */
        public String getData() {
            return json;
        }

        public void setData(String data) {
            this.json = data;
        }
    }

    /** The request failed at the HTTP level, with that status code. */
    class HttpErrorException extends Exception {
        /**
         * The HTTP status, such as 404 or 500. It is separate from the server's own codes in
         * ServerErrorException.
         */
        private final int code;

        public HttpErrorException(int code, String message) {
            super(message);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
