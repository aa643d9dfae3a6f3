/*
 * Empty marker supertype that the other callback interfaces extend, so they can be handled as one
 * type.
 */
package web.callback;

public interface WebListener {
}
