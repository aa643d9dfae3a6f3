/*
 * Both fields are final and set once by the constructor, which does no null checks.
 */
package chat.personlist;

/** A chatter as a person list shows it: the id and the name. */
public class SimpleChatterInfo {
    public final String id;
    public final String name;

    public SimpleChatterInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
