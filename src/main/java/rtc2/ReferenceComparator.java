/*
 * Tests identity with ==, not equals, so two null arguments count as the same reference.
 */
package rtc2;

public class ReferenceComparator {

    public static boolean isSameReference(ReferenceComparator object, ReferenceComparator object1) {
        return object == object1;
    }
}
