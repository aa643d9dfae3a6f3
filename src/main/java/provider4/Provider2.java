/*
 * Declares an empty abstract base type that concrete providers extend; it cannot be instantiated
 * directly.
 */
package provider4;

public abstract class Provider2 {
}
