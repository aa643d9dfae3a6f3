package richcontent

/** A run of a rich text that is not plain: a link (its [type], the text it shows and where it points) and where it stands. */
class ContentSegment(
    var type: String = "url",
    var text: String = "",
    var link: String? = null,
    var start: Int = 0
)
