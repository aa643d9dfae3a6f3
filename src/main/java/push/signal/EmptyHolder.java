/*
 * Declares a class with no members beyond its default constructor.
 */
package push.signal;

public class EmptyHolder {
}
