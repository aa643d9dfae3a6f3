/*
 * The fields are public and mutable and are filled in directly; unset ones stay 0 or null.
 */
package com.bytedance.lark.pb.basic.v1;

import java.util.Map;

/** The answer to an HTTP request sent through the SDK: the status code, the headers and the body as text. */
public final class SendHttpResponse {
    public int http_status_code;
    public Map<String, String> headers;
    public String json_body;
}
