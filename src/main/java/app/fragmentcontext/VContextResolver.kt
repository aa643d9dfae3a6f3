package app.fragmentcontext

import component2.ContentViewComponent

/** The [VContext] of the fragment a page part is attached to. */
object VContextResolver {
    @JvmStatic
    fun resolve(component: ContentViewComponent): VContext =
        FragmentVContext.getVContext(FragmentVContext.getFragmentOf(component))
}
