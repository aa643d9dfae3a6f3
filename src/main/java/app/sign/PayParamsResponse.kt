package app.sign

/** The server's pay params for a sign order: the channel to sign with and its data (a JSON text). */
class PayParamsResponse(
    @JvmField var code: String = "",
    @JvmField var ptcode: String = "",
    @JvmField var data: String = "",
)
