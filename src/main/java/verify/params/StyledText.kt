/*
 * A text fragment with its color string and bold flag.
 */
package verify.params

import base.BaseBean

class StyledText(var text: String = "", var color: String = "", var bold: Boolean = false) : BaseBean
