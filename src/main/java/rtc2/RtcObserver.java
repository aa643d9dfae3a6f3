/*
 * Has no methods; it exists only as a type that classes may implement.
 */
package rtc2;

public interface RtcObserver {
}
