package sydevan

/**
 * UI展示的字段，title为标题，显示对应的field
 */
abstract class TitledFieldData internal constructor(key: String, val title: String?) : KeyedFieldData(key)
