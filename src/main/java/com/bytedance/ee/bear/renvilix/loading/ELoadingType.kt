/*
 * The only place a loading can show; RenvilixLoadingContainer2 reports it as loadingType.
 */
package com.bytedance.ee.bear.renvilix.loading

/** Where a table page's loading shows: in the view container that will hold the content. */
enum class ELoadingType {
    VIEW_CONTAINER
}
