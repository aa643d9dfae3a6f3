/*
 * Single-method contract that starts tracking event reception, taking nothing and returning
 * nothing.
 */
package trackapi;

/** The Rust SDK's tracking events: {@link #init()} starts hearing them (once, at the start). */
public interface IRustTrackService {
    void init();
}
