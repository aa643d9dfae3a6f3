/*
 * Builds one page of a credential form. The constructor inflates the page unattached and hides its
 * input field. bind then stores the field's info and the region default and calls the two hooks a
 * subclass fills in. The subclass keeps inputContent current and calls onInputChanged to pass it
 * on. CredentialPagerAdapter makes, binds, attaches and shows each page, in that order.
 */
package app.passport.credential;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext;
import com.ss.lark.android.passport.biz.R;
import com.ss.lark.android.passport.biz.widget.CredentialInputView;

/**
 * One page of a credential form (a name, a phone number, an email): its input field, the region it
 * resolves for the credential, and what it tells its listener. [T] is the step's info.
 */
public abstract class CredentialPage<T> {
    /** The page opens for the first time. */
    public static final int MODE_START = 2;
    /** The page is shown again from a saved state. */
    public static final int MODE_RESUME = 1;

    protected final T credentialInfo;
    protected final UniContext uniContext;
    protected final CredentialListener credentialListener;
    protected final CountryListener countryHandler;
    /**
     * This is MODE_START when the screen had no saved state and MODE_RESUME otherwise, and it is
     * fixed at construction.
     */
    protected final int mode;
    protected final View pageView;
    protected final CredentialInputView inputView;
    /**
     * Null until bind runs, which copies in the adapter's inputInfo; that value may itself be
     * null.
     */
    protected CredentialInputInfo inputInfo;
    protected boolean isChinaDefault;
    /**
     * Starts empty rather than null, so getInputContent and the listener receive a string even
     * before any typing.
     */
    protected String inputContent = "";

    public CredentialPage(Bundle savedInstanceState, T credentialInfo, Context context, UniContext uniContext,
                          ViewGroup container, CredentialListener credentialListener, CountryListener countryListener) {
        this.credentialInfo = credentialInfo;
        this.uniContext = uniContext;
        this.credentialListener = credentialListener;
        this.countryHandler = countryListener;
        this.mode = savedInstanceState == null ? MODE_START : MODE_RESUME;
        // Inflated with attachToRoot false because CredentialPagerAdapter.instantiatePage adds the
        // view to the container itself. A view that already had a parent could not be added again.
        this.pageView = LayoutInflater.from(context).inflate(R.layout.passport_credential_page, container, false);
        this.inputView = pageView.findViewById(R.id.passport_credential_input);
        // The base class never makes the field visible again.
        inputView.setVisibility(View.GONE);
    }

    /** Fills the page: its input field as [inputInfo] says, then the region it starts with. */
    public void bind(Context context, CredentialInputInfo inputInfo, boolean isChinaDefault) {
        // Both values are stored before the hooks run, so initInputView and loadDefaultCountry can
        // read them.
        this.inputInfo = inputInfo;
        this.isChinaDefault = isChinaDefault;
        initInputView();
        loadDefaultCountry(context);
    }

    public View getView() {
        return pageView;
    }

    public String getInputContent() {
        return inputContent;
    }

    protected abstract void initInputView();

    /** Resolves the region the page starts with and tells the listener its calling code. */
    protected abstract void loadDefaultCountry(Context context);

    /** The page has come into view. */
    public abstract void onPageShown();

    protected void onInputChanged() {
        // With no listener, the change is dropped silently.
        if (credentialListener != null) {
            credentialListener.onInputChanged(inputContent);
        }
    }

    /** Told what the user types and which region the page resolved. */
    public interface CredentialListener {
        void onInputChanged(String content);

        void onCountryResolved(String countryCode);
    }

    /** Told when the region differs from the one the flow had. */
    public interface CountryListener {
        void onCountryChanged();
    }
}
