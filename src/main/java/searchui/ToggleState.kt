/*
 * Flags for a UI element; the constructors take checked, then enabled, then visible in order, and
 * none sets selected.
 */
package searchui

/**
 * UI元素可见、可用、checked等的状态
 */
class ToggleState {
    var checked = false
    var enabled = true
    var visible = true
    var selected = false

    /**
     * With no arguments the element is unchecked, enabled, visible and not selected.
     */
    constructor()
    constructor(isChecked:Boolean){
        this.checked = isChecked
    }
    constructor(isChecked:Boolean, isEnabled:Boolean){
        this.checked = isChecked
        this.enabled = isEnabled
    }
    constructor(isChecked:Boolean, isEnabled:Boolean, isVisible:Boolean){
        this.checked = isChecked
        this.enabled = isEnabled
        this.visible = isVisible
    }
}
