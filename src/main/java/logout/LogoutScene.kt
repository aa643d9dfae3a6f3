package logout

/** Where a sign-out was started, for reports. */
data class LogoutScene(val scene: String) {
    class Factory {
        fun fromScene(scene: String): LogoutScene = LogoutScene(scene)
    }

    companion object {
        @JvmField
        val FACTORY = Factory()
    }
}
