/*
 * Has two calls: forwardJsCall passes a numbered callback's result string, and release is the
 * other.
 */
package service;

/** Registered on a block's container: receives the block's JS callbacks. */
public interface BlockEventListener {
    void forwardJsCall(int callbackId, String result);

    void release();
}
