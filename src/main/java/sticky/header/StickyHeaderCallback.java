/*
 * Declares an interface with no methods to implement.
 */
package sticky.header;

public interface StickyHeaderCallback {
}
