/*
 * Exposes one volatile, process-wide ready flag that any thread can set or read.
 */
package startup;

public class StartupFlags {
    public static volatile boolean ready;
}
