package renvilix.resource

/**
 * Resource Module 关联所在容器的 ContainerId 获取
 */
interface ContainerIdProvider : ResourceModule {
    /**
     * Returns the id of the container the module is attached to.
     */
    fun getContainerId(): String
}
