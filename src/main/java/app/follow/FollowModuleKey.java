/*
 * Makes a module name usable as a map key. equals and hashCode both go by the name alone, so two
 * keys built from the same name find the same entry.
 */
package app.follow;

/** Names a module of a followed page (a document, a drive video ...), as the follow session keys it. */
public final class FollowModuleKey {
    private final String name;

    public FollowModuleKey(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FollowModuleKey && ((FollowModuleKey) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
