package mention

/** An @-mention in a text: what it names (its type, token, name and link) and where it stands in the text. */
class AtItemModel(
    var type: Int = 0,
    var token: String = "",
    var name: String = "",
    var link: String? = null,
    var start: Int = 0,
    var length: Int = 0
)
