/*
 * Has no methods; any class can implement it purely as a type marker.
 */
package rtc2;

public interface RtcExtension {
}
