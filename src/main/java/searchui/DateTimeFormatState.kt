/*
 * Display state for a date or time; the private setters leave the two constructors as the only way
 * to set its fields.
 */
package searchui

/**
 * 时间格式化状态
 */
class DateTimeFormatState {
    var visible = false
        private set
    var is24Hour = false
        private set
    var english = false
        private set
    var timeZoneId: String? = null
        private set

    constructor(isVisible:Boolean){
        this.visible = isVisible
    }
    /**
     * Giving format options always makes the state visible, and a null timeZoneId is stored as
     * passed.
     */
    constructor(is24Hour:Boolean, isEn:Boolean, timeZoneId:String?){
        this.visible = true
        this.is24Hour = is24Hour
        this.english = isEn
        this.timeZoneId = timeZoneId
    }
}
