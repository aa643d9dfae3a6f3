/*
 * Callback that receives one log message as an integer level plus text.
 */
package passport.callback;

public interface LogCallback {
    void log(int lvl, String content);
}
