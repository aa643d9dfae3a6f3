package fieldinfo

/** The link picker's field data, as the picker panel names it. */
typealias LinkFieldInfo = linkfield.LinkFieldInfo
