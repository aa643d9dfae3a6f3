package app.sign

/** The server's pay desk for a sign order: its status and the sign channels offered. */
class PayDeskResponse(
    @JvmField var code: String = "",
    @JvmField var status: String = "",
    @JvmField var channels: ArrayList<String> = ArrayList(),
)
