/*
 * Declares an interface with no methods, usable only as a type.
 */
package rtc2;

public interface VoipCallback {
}
