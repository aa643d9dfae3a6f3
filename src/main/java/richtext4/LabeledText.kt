package richtext4

/**
 * 带tag的text
 */
class LabeledText(content: String, val label: String) : AnchorNode(content)
