/*
 * Holds one API's permission declaration: id, name, resource, permissions, mode, data types and
 * invoke timing. Equality and hashing compare content, including array elements, but both ignore
 * invokeType.
 */
package sensitive.api.config

data class GalbeTraConfig(
    val id: Int,//api id
    val abstractOfApi: String = "",//api name
    val resourceName: String = "",//权限资源名称
    val resourceId: String = "",//申报权限时的资源id
    val permissions: Array<String> = arrayOf(),//申报的权限列表
    val permissionMode: Int = 0,
    val isCustomApi: Boolean = false,
    val dataTypes: List<String> = emptyList(),//涉及到哪些数据
    val invokeType: String = "before"//在之前还是之后
) {
    //invokeType 不参与相等比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact classes, so an instance of a subclass never equals an instance of this
        // class.
        if (javaClass != other?.javaClass) return false

        other as GalbeTraConfig

        if (id != other.id) return false
        if (abstractOfApi != other.abstractOfApi) return false
        if (resourceName != other.resourceName) return false
        if (resourceId != other.resourceId) return false
        // Arrays use reference equality under ==, so contentEquals compares elements in order
        // instead.
        if (!permissions.contentEquals(other.permissions)) return false
        if (permissionMode != other.permissionMode) return false
        if (isCustomApi != other.isCustomApi) return false
        if (dataTypes != other.dataTypes) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same fields that equals checks, so equal configs always share a hash.
        var result = id
        result = 31 * result + abstractOfApi.hashCode()
        result = 31 * result + resourceName.hashCode()
        result = 31 * result + resourceId.hashCode()
        result = 31 * result + permissions.contentHashCode()
        result = 31 * result + permissionMode
        result = 31 * result + isCustomApi.hashCode()
        result = 31 * result + dataTypes.hashCode()
        return result
    }
}
