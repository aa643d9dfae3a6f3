/*
 * Holds what every page of a credential form shares and makes the pages. The constructor stores it
 * all and calls init, where a subclass can set inputInfo. instantiatePage then creates a page,
 * binds it, adds its view and announces it shown.
 */
package app.passport.credential;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext;
import com.ss.android.lark.passport.signinsdk_api.country.CountryBean;

/**
 * Makes the pages of a credential form [P] from the step's info [T]; a subclass picks the input
 * the step's info gives ({@link #init}) and makes its page ({@link #createPageView}).
 */
public abstract class CredentialPagerAdapter<T, P extends CredentialPage<T>> {
    protected final T credentialInfo;
    protected final UniContext uniContext;
    protected final CountryBean initCountry;
    protected final boolean isChinaDefault;
    protected final CredentialPage.CredentialListener inputListener;
    protected final CredentialPage.CountryListener countryListener;
    /**
     * Null unless init sets it, and every page's bind receives it exactly as it is.
     */
    protected CredentialInputInfo inputInfo;

    public CredentialPagerAdapter(T credentialInfo, UniContext uniContext, CountryBean initCountry, boolean isChinaDefault,
                                  CredentialPage.CredentialListener credentialListener,
                                  CredentialPage.CountryListener countryListener) {
        this.credentialInfo = credentialInfo;
        this.uniContext = uniContext;
        this.initCountry = initCountry;
        this.isChinaDefault = isChinaDefault;
        this.inputListener = credentialListener;
        this.countryListener = countryListener;
        // init runs inside this constructor, after the fields above are set but before any
        // subclass field initializer or constructor body. It can therefore rely only on those
        // fields.
        init();
    }

    protected abstract void init();

    protected abstract P createPageView(Context context, ViewGroup container, Bundle savedInstanceState);

    /** Makes the page, fills it, adds it to [container] and shows it. */
    public P instantiatePage(Context context, ViewGroup container, Bundle savedInstanceState) {
        P page = createPageView(context, container, savedInstanceState);
        // Binding comes first, so the input field is built and the region resolved before the view
        // joins the container and onPageShown runs.
        page.bind(context, inputInfo, isChinaDefault);
        container.addView(page.getView());
        page.onPageShown();
        return page;
    }
}
