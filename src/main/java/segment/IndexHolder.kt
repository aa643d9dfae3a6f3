/*
 * Holds one mutable integer, zero until set, behind a getter and a setter.
 */
package segment

class IndexHolder : SegmentBase() {
    private var value = 0
    fun getValue(): Int {
        return value
    }

    fun setValue(value: Int) {
        this.value = value
    }
}
