package docservice

/** The documents' request parameters that a page at a URL is loaded with, as header names and values. */
interface DocService {
    fun getParams(url: String): Map<String, String>
}
