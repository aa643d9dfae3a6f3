/*
 * Holds one response body as a final string; a null body is kept as given.
 */
package com.bytedance.ee.bear.contract.net;

/** A server response kept as its body text, for the caller to read. */
public class DefaultResponse {
    public final String data;

    public DefaultResponse(String data) {
        this.data = data;
    }
}
