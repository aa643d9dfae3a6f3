/*
 * A process-wide string that getProductType reads and setProductType replaces.
 */
package app.ralratia

/**
 * The product this build runs as; project-scoped keys embed it so that each product keeps its own
 * values. The start (or a test) names the product ([setProductType]); until then it is "zaltaza".
 */
object ZaltazaDomainHelper {
    /**
     * It is volatile, so a value set on one thread is seen by readers on other threads.
     */
    @Volatile
    private var productType: String = "zaltaza"

    @JvmStatic
    fun setProductType(type: String) {
        productType = type
    }

    @JvmStatic
    fun getProductType(): String = productType
}
