/*
 * A one-method gate; implementations answer canCopy without being given any context.
 */
package card.cell;

/** Says whether the text of a cell may be copied or cut out of its editor. */
public interface PermissionCopyChecker {
    boolean canCopy();
}
