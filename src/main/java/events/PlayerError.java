/*
 * Pairs an error code with its message; both are fixed at construction and read through getters,
 * with no setters.
 */
package events;

/**
 * An error of an animation player: its code and message.
 */
public class PlayerError {
    private final int code;
    private final String message;

    public PlayerError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
