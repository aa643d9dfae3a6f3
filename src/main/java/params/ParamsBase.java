/*
 * getObjects is called afresh on each equals, hashCode and toString, so a subclass should list the
 * same values every time.
 */
package params;

import java.util.Arrays;

/**
 * Base of the program's value holders: a subclass lists its values, in order, in getObjects,
 * and equality, hash code and text are derived from that list. A subclass that lists none
 * compares by class alone.
 */
public abstract class ParamsBase {

    public Object[] getObjects() {
        return new Object[0];
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class must match exactly, so a subclass is never equal to its parent's instance,
        // even with equal values, and equals stays symmetric.
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        // deepEquals compares nested arrays by content, so two params holding equal int arrays are
        // equal.
        return Arrays.deepEquals(getObjects(), ((ParamsBase) other).getObjects());
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(getObjects());
    }

    @Override
    public String toString() {
        // For example, a subclass Foo listing 1 and "a" prints Foo[1, a].
        return getClass().getSimpleName() + Arrays.deepToString(getObjects());
    }
}
