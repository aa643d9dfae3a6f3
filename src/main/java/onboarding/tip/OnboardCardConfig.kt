/*
 * Builds a card fluently: title and image are fixed at construction, and each setter stores a
 * possibly null value and returns this config for chaining.
 */
package onboarding.tip

/** An onboarding card: a picture ([imageRes]) with its title, body and the text of its button. */
class OnboardCardConfig(val title: String, val imageRes: Int) {
    var body: String? = null
        private set
    var buttonText: String? = null
        private set

    fun setBody(body: String?): OnboardCardConfig = apply { this.body = body }

    fun setButtonText(text: String?): OnboardCardConfig = apply { buttonText = text }
}
