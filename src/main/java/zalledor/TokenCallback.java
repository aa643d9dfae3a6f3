/*
 * Delivers a TokenResult on success, or an integer code on failure.
 */
package zalledor;

import com.bytedance.ee.bear.document.editionmanager.data.TokenResult;

/**
 * Token 回调
 */
public interface TokenCallback {
    void onSuccess(TokenResult tokenResult);

    void onFail(int code);
}
