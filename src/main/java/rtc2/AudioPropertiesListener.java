/*
 * Declares an empty class with no fields or methods.
 */
package rtc2;

public class AudioPropertiesListener {
}
