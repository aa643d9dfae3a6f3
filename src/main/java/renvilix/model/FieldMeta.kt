package renvilix.model

import com.bytedance.ee.bear.bitable.common.model.field.EFieldUIType

/** A field's meta data as a card keeps it: how the field shows ([uiType]; null when not known). */
class FieldMeta(var uiType: EFieldUIType? = null)
