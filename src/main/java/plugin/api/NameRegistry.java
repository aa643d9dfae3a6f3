/*
 * Holds a list of names that can be read and appended to.
 */
package plugin.api;

import java.util.List;

public interface NameRegistry {
    List<String> getNames();
    void addName(String name);
}
