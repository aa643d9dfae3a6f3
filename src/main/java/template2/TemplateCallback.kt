/*
 * Receives the outcome of one template load: a Template2 on success or a Throwable on failure.
 */
package template2

public interface TemplateCallback {
    public fun onSuccess(template: Template2)
    public fun onFailed(e: Throwable)
}
