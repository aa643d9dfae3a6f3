/*
 * A component's logger, with info and error lines and a default note for JS callbacks.
 */
package logging;

/**
 * The log of one workplace component (see workplace.logging.AbstractComponentLogger, which prefixes
 * each line with the component's block); also notes the JS callbacks the component gets.
 */
public interface ContextLogger {
    void i(String msg);

    void e(String msg);

    /**
     * The default writes at info level, e.g. "onJsCallback callbackId:3 result:ok".
     */
    default void onJsCallback(int callbackId, String result) {
        i("onJsCallback callbackId:" + callbackId + " result:" + result);
    }
}
