/*
 * Throws IllegalArgumentException with a formatted message when the condition holds.
 */
package reflect;

class Preconditions2 {
    static void throwIfTrue(boolean condition, String format, Object... args) {
        if (condition) {
            throw new IllegalArgumentException(String.format(format, args));
        }
    }
}
