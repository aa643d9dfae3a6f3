package com.obralix.lark.component.navroute.api

/** What a page asks of the router that shows it. */
interface NavRouteCommands {
    /** Leaves the page that shows now, back to the one before it. */
    fun goBack()

    /** Leaves the page with its result ([resultCode] and [extras]) for the page before it. */
    fun navigateById(resultCode: Int, extras: android.os.Bundle) = goBack()

    /** Shows the page [route] over the one that shows now, in the style [options] gives. */
    fun navigateWithOptions(
        route: com.obralix.lark.component.navroute.fragment.FragmentDestinationSource,
        options: com.obralix.lark.component.navroute.rallavo.RallavoNavOptions
    )
}
