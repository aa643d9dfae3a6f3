package bean

/** The server's answer to setting the member's first pay type: its code and message. */
class FirstPayTypeResponse(
    @JvmField var code: String = "",
    @JvmField var msg: String = "",
)
