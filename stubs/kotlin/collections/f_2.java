// Stand-in for the Kotlin standard library's mutable-set base (AbstractMutableSet) under the
// shrunk name that util.arrays.AbstractEntrySet extends.
package kotlin.collections;

public abstract class f_2<E> extends AbstractMutableSet<E> {
}
