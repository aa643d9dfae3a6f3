/*
 * Drives the name page through SetUserInfoPageView calls. create sets up the title bar and the
 * action button, showStepInfo builds the credential page inside the pages container, and
 * showCountry records the region and shows it. A region reaches this view through the credential
 * page's listener, which hands the resolved code to the actions' loadCountry. The next button runs
 * submit, which reads the typed name and the stored region and passes them to onSubmit. The
 * actions are held from setListener until destroy; after that, callbacks do nothing.
 */
package com.ss.lark.android.passport.biz.feature.set_user_info

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.passport.credential.CredentialPage
import com.ss.android.lark.passport.infra.base.architecture.ActivityHost
import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext
import com.ss.android.lark.passport.signinsdk_api.country.CountryBean
import com.ss.android.lark.utils.UIHelper
import com.ss.lark.android.passport.biz.R
import com.ss.lark.android.passport.biz.base.ui.CommonUiContainer
import com.ss.lark.android.passport.biz.compat.v2.featurec.model.SetUserInfoStepInfo
import passport.setuserinfo.SetUserInfoFormView
import passport.setuserinfo.SetUserInfoPageView
import passport.setuserinfo.SetUserInfoStep

/**
 * The name page: the name field (a credential page), the region the page resolved, its error
 * when the tenant doesn't take members from there, and the next button.
 */
class SetUserInfoView(
    private val host: ActivityHost,
    private val container: CommonUiContainer,
    private val uniContext: UniContext?
) : SetUserInfoPageView {
    private var actions: SetUserInfoPageView.Actions? = null
    /**
     * The region last given to showCountry; submit sends its code and checks it again.
     */
    private var country: CountryBean? = null
    /**
     * The credential page that showStepInfo built last; submit reads the name from it, and
     * showCountry may focus its view.
     */
    private var page: SetUserInfoFormView? = null
    private val pages: ViewGroup = container.contentView.findViewById(R.id.set_user_info_pages)
    private val region: TextView = container.contentView.findViewById(R.id.set_user_info_region)
    private val regionError: TextView = container.contentView.findViewById(R.id.set_user_info_region_error)

    override fun create() {
        container.getTitleBar().setTitleText(UIHelper.getString(R.string.passport_set_user_info_title))
        container.setActionButtonText(UIHelper.getString(R.string.passport_set_user_info_next))
        container.setActionButtonVisible(true)
        container.setActionButtonClickListener { submit() }
    }

    override fun destroy() {
        actions = null
    }

    override fun setListener(listener: SetUserInfoPageView.Actions?) {
        actions = listener
    }

    override fun showStepInfo(stepInfo: SetUserInfoStepInfo?) {
        if (stepInfo == null) return
        // Clears the page left by an earlier step info, so only one credential page sits in the
        // container.
        pages.removeAllViews()
        val listener = object : CredentialPage.CredentialListener {
            override fun onInputChanged(content: String) {}

            override fun onCountryResolved(countryCode: String?) {
                actions?.loadCountry(countryCode)
            }
        }
        val step = SetUserInfoStep(stepInfo, uniContext, null, false, listener) {}
        page = step.instantiatePage(container.contentView.context, pages, null)
    }

    override fun showCountry(bean: CountryBean?, setInputFocus: Boolean) {
        country = bean
        region.text = bean?.code
        // Asks the actions for the region's error each time; with no actions set, the text is
        // empty and the error line is hidden.
        val error = actions?.getRegionError(bean).orEmpty()
        regionError.text = error
        regionError.visibility = if (error.isEmpty()) View.GONE else View.VISIBLE
        if (setInputFocus) page?.getView()?.requestFocus()
    }

    override fun showLoadingView() {
        host.showLoading()
    }

    override fun hideLoadingView() {
        host.hideLoading()
    }

    /** Sends the name and region, unless the name is empty or the region may not join. */
    private fun submit() {
        val name = page?.inputContent?.trim().orEmpty()
        // Checks the region again at submit time. A blank name such as "   " trims to "" and sends
        // nothing, and so does a region that has an error.
        if (name.isEmpty() || actions?.getRegionError(country).orEmpty().isNotEmpty()) return
        actions?.onSubmit(NEXT_STEP_CONTINUE, name, country?.code)
    }

    private companion object {
        /** The user goes on with the flow (no other next step is offered on this page). */
        const val NEXT_STEP_CONTINUE = 0
    }
}
