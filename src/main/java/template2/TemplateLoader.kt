/*
 * Contract for fetching a template by URL; it reports through a TemplateCallback and may also
 * throw IOException directly.
 */
package template2

import java.io.IOException

public interface TemplateLoader {
    @Throws(IOException::class)
    public fun load(templateUrl: String, callback: TemplateCallback)
}
