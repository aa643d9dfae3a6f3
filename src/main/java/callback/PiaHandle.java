/*
 * The owner keeps this handle so it can stop the call with release.
 */
package callback;

/** A running page engine call, which its owner may release to stop it. */
public interface PiaHandle {
    void release();
}
