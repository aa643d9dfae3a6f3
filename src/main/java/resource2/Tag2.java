/*
 * Empty marker interface, used as the token type for scoped owners.
 */
package resource2;

public interface Tag2 {
}
