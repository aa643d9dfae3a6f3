/*
 * Abstract releasable resource whose owner can be set only within its package.
 */
package resource2;

public abstract class ResourceHolder implements Releasable {

    private Owner mOwner;

    /* package */void setOwner(Owner owner) {
        mOwner = owner;
    }

}
