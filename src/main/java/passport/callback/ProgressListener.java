/*
 * Single-method callback that receives progress as a double value.
 */
package passport.callback;

public interface ProgressListener {
    void onProgress(double progress);
}
