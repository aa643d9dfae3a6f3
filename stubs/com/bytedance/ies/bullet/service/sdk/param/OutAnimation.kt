// Stand-in for the container SDK's exit animation kinds (an outside SDK no registry serves).
package com.bytedance.ies.bullet.service.sdk.param

enum class OutAnimation { AUTO, RIGHT }
