package sketch

/** The whiteboard client's events: the sketch callback under the name the whiteboard side uses. */
typealias WhiteboardListener = sketch2.SketchCallback
