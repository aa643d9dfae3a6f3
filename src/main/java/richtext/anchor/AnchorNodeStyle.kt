package richtext.anchor

import richtext4.AnchorNode

/** The anchor's element style, as the anchor editors read it (`LinkText` names its own look `style`). */
val AnchorNode.style: Map<String, String>?
    get() = elementStyle
