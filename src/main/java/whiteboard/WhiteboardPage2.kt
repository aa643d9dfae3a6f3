package whiteboard

/** The page type the whiteboard converters produce: the same page as WhiteboardPage. */
typealias WhiteboardPage2 = WhiteboardPage
