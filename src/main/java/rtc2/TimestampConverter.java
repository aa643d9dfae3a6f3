/*
 * Maps one long presentation timestamp to another long value.
 */
package rtc2;

public interface TimestampConverter {
    long convertTimestamp(long presentationTimeUs);
}
