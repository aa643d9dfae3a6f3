/*
 * Gathers the passport, core, IM and video-call dependencies that settings code uses.
 */
package settings.dependency

interface DependencyProvider {
    fun getPassportDependency(): PassportDependency
    fun getCoreDependency(): CoreDependency
    fun getIMDependency(): IMDependency
    fun getVCDependency(): VCDependency2
}
