package app.jsbridge5

import androidx.fragment.app.Fragment

/**
 * Fragment base of the pages that host the JS bridge.
 */
open class JsBridgeFragment : Fragment()
