/*
 * Lets a caller read a float afresh on each call instead of keeping a copy.
 */
package app.value;

/**
 * A float read when it is needed, such as a player's current speed.
 */
public interface FloatValue {
    float value();
}
