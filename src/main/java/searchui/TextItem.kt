/*
 * Text with a visibility flag; each constructor sets one, leaving text empty or visible.
 */
package searchui

class TextItem{
    var visible = true
        private set
    var text : String = ""
        private set

    constructor(isVisible: Boolean){
        this.visible = isVisible
    }

    constructor(text: String){
        this.text = text
    }
}
