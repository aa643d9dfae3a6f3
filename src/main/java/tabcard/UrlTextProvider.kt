/*
 * Lets a card report its current URL text, or null.
 */
package tabcard

interface UrlTextProvider {
  fun getUrlText(): String?
}
