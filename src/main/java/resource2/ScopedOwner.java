/*
 * Owner implementation that only stores the token it is given at construction.
 */
package resource2;

public final class ScopedOwner implements Owner {

    private Tag2 mOwnerToken;

    public ScopedOwner(Tag2 token) {
        mOwnerToken = token;
    }

}
