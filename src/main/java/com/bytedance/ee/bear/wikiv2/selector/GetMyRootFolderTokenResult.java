/*
 * A holder for the root folder token that the parser fills in.
 */
package com.bytedance.ee.bear.wikiv2.selector;

/** The token of the user's root folder ("My folders"), as the server answered it. */
public class GetMyRootFolderTokenResult {
    /**
     * Null until setToken is called.
     */
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
