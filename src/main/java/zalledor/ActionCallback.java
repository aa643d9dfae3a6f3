/*
 * Reports an operation's success, or its failure with an integer error code.
 */
package zalledor;

/**
 * 操作回调
 */
public interface ActionCallback {
    void onSuccess();

    void onFail(int errCode);
}
