package app.callbacks2

/** Decides whether the page at a URL may call a web API. */
interface Matcher2 {
    /**
     * True lets the page call apiName; how the URL is matched is up to implementations.
     */
    fun matches(url: String, apiName: String): Boolean
}
