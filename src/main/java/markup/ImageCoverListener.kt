package markup

/** The markdown node visitor, as the nodes outside `richtext.markup` name it. */
typealias ImageCoverListener = richtext.markup.ImageCoverListener
