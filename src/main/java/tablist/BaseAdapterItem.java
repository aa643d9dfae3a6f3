/*
 * Abstract base type for adapter items; it declares no members.
 */
package tablist;

public abstract class BaseAdapterItem {
}
