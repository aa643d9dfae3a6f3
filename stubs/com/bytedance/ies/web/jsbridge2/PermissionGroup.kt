// Stand-in for the web bridge SDK's permission groups (an outside SDK no registry serves).
package com.bytedance.ies.web.jsbridge2

enum class PermissionGroup { PRIVATE }
