package photo.picker2

/**
 * 默认的选图权限检测实现
 */
object DefaultAlbumPermissionService : AlbumPermissionService()
