/*
 * Single-method callback for a unit of work that takes no arguments and returns no result.
 */
package share4;

public interface ActionTask {
    void run();
}
