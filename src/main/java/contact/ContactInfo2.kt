package contact

/**
 * A phone number of a profile as handed on when it is picked: the chatter it belongs to, the
 * name shown with it and the number itself (the one displayed when it was picked).
 */
class ContactInfo2(
    val chatterId: String,
    val name: String?,
    var phoneNumber: String = "",
)
