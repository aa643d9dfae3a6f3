/*
 * Names one animation player event with a string fixed at construction.
 */
package events;

/**
 * One event of an animation player, by name.
 */
public class PlayerEvent {
    private final String name;

    public PlayerEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
