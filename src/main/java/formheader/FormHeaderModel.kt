package formheader

import richcontent.AtContent

/** The header of a form or a field: its rich text [description]. */
class FormHeaderModel(val description: AtContent?)
