/*
 * Tests single characters for membership; implemented by the bit-set matcher.
 */
package text.match;

public interface CharMatcher {
    boolean matches(char c);
}
