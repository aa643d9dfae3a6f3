/*
 * Joins text into one string line by line, putting a newline between lines but none before the
 * first or after the last.
 */
package richtext.span

class TextLineBuilder {
    private val builder: StringBuilder
    private var lineCount: Int
    
    constructor() {
        this.builder = StringBuilder()
        this.lineCount = 0
    }
    
    fun appendLine(charSequence: CharSequence) {
        // Appending "a" and then "b" gives "a\nb".
        if (lineCount != 0) {
            builder.append('\n')
        }
        builder.append(charSequence)
        lineCount++
    }
    
    fun build(): String {
        return builder.toString()
    }
}
