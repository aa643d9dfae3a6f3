/*
 * Holds a public static instance field and start and stop methods that do nothing.
 */
package util.shared;

public class SharedLifecycle {

  public static SharedLifecycle instance;

  public void start() {

  }

  public void stop() {

  }
}
