/*
 * Describes a reach target that applies on every page and whose only state is its position.
 * Equality, hashing and the string form all work from the one array that getObjects returns.
 */
package reach

import com.valreria.reach.api.ReachPageScope
import com.valreria.reach.api.ReachPosition
import com.ss.android.ugc.bytex.kt_intermediate.lib.CheckNpe
import java.util.Objects

data class GlobalReachTarget(
    override val position: ReachPosition = ReachPosition.TOP,
) : ReachTarget() {
    /**
     * The scope is fixed rather than passed in, and it is left out of getObjects, so it never
     * affects equality or hashing.
     */
    override val pageScope: ReachPageScope = ReachPageScope.Global

    // Values used for equality, hashing and the string form
    private fun getObjects(): Array<Any> {
        return arrayOf(position)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GlobalReachTarget) return false
        return CheckNpe.checkEqual(other.getObjects(), getObjects())
    }

    override fun hashCode(): Int {
        return Objects.hash(*getObjects())
    }

    override fun toString(): String {
        return CheckNpe.toStringFormat("GlobalReachTarget:%s", *getObjects())
    }
}
