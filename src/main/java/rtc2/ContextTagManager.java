/*
 * Holds one global FileAccessor; the volatile field makes each set visible to gets on other
 * threads.
 */
package rtc2;

public class ContextTagManager {
    private static volatile FileAccessor listener;

    public static FileAccessor getListener() {
        return listener;
    }

    public static void setListener(FileAccessor listener) {
        ContextTagManager.listener = listener;
    }
}
