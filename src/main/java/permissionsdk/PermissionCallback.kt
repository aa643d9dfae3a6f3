package permissionsdk

/** Takes the answer of an asynchronous permission request (the SDK's callback). */
typealias PermissionCallback = permission.spi.PermissionCallback
