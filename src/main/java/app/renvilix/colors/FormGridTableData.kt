package app.renvilix.colors

import fieldmodel.BaseStModel

/** A form's grid question (a table of questions): its config as the meta data gives it. */
class FormGridTableData(base: BaseStModel, val tableQuestionConfig: Map<String, Any?>?) : BaseStModel(base)
