/*
 * Two-outcome callback: success without data, or failure with error and errorMsg strings.
 */
package passport.callback;

public interface ResultCallback2 {
    void onSuccess();
    void onFailure(String error, String errorMsg);
}
