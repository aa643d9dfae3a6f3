/*
 * Chooses a readable label for the language the app is set to and writes it into the given
 * TextView. The locale's country is tested first against three Chinese locale constants, so a
 * matching region wins over any language code. Only after that is the language code compared with
 * a fixed list, and anything unmatched gets a label picked by brand. The two traditional Chinese
 * labels also depend on the package type and on debug mode.
 */
package passport.language;

import android.widget.TextView;

import com.norriren.framework.utils.DevEnvUtil;
import com.ss.android.lark.passport.infra.service.ServiceFinder;
import com.ss.android.lark.passport.infra.util.LocaleUtils;
import com.ss.android.lark.utils.LarkContext;
import com.ss.lark.android.passport.biz.R;

import java.util.Locale;

public class LanguageLabelBinder {

    /**
     * Order matters: an "en" locale whose country equals CHINA's country still gets the Chinese
     * label. Every branch, including the final else, ends in one setText call, so the view gets
     * some label whatever the setting.
     */
    public static void bindLanguageText(TextView view) {
        Locale systemLang = ServiceFinder.getLanguageService().getLanguageSetting();
        String language = LocaleUtils.getLanguageCode(systemLang);
        String country = systemLang.getCountry();

        // Read once up front so both traditional Chinese branches can share it; in debug mode they
        // pick the same label as when isLarkPackage() is true.
        final boolean isDebugMode = DevEnvUtil.isDebugMode(LarkContext.getApplication());

        if (LocaleUtils.CHINA.getCountry().equals(country)) {
            view.setText(R.string.Lark_Login_LanguageCN);
        } else if (LocaleUtils.TRADITIONAL_CHINESE.getCountry().equals(country)) {
            if (ServiceFinder.getCommonService().isLarkPackage() || isDebugMode) {
                view.setText(R.string.Lark_Legacy_LanguageChineseTraditional);
            } else {
                view.setText(R.string.Lark_Legacy_LanguageChineseTraditionalFeishu);
            }
        } else if (LocaleUtils.TRADITIONAL_CHINESE_TW.getCountry().equals(country)) {
            if (ServiceFinder.getCommonService().isLarkPackage() || isDebugMode) {
                view.setText(R.string.Lark_Legacy_LanguageChineseTraditionalTW);
            } else {
                view.setText(R.string.Lark_Legacy_LanguageChineseTraditionalTWFeishu);
            }
        } else if ("en".equals(language)) {
            view.setText(R.string.Lark_Login_LanguageEN);
        } else if ("ja".equals(language)) {
            view.setText(R.string.Lark_Login_LanguageJapanese);
        } else if ("it".equals(language)) {
            view.setText(R.string.Lark_Legacy_LanguageItaliano);
        } else if ("es".equals(language)) {
            view.setText(R.string.Lark_Legacy_LanguageEspanol);
        } else if ("de".equals(language)) {
            view.setText(R.string.Lark_Legacy_LanguageDeutsch);
        } else if ("fr".equals(language)) {
            view.setText(R.string.Lark_Legacy_LanguageFrancais);
        } else if ("pt".equals(language)) {
            view.setText(R.string.Lark_Legacy_LanguageBrazilPortugues);
        } else if ("vi".equals(language)) {
            view.setText(R.string.Lark_Legacy_LanguageTiengviet);
        } else if ("in".equals(language)) {
            view.setText(R.string.Lark_Legacy_LanguageIndonesia);
        } else if ("th".equals(language)) {
            view.setText(R.string.Lark_Legacy_LanguageThai);
        }else if ("ko".equals(language)) {
            view.setText(R.string.Lark_Legacy_LanguageKorean);
        } else if ("ru".equals(language)) {
            view.setText(R.string.Lark_Legacy_LanguageRussian);
        } else if ("hi".equals(language)) {
            view.setText(R.string.Lark_Legacy_LanguageHindi);
        } else if("ms".equals(language)){
            view.setText(R.string.Lark_Legacy_LanguageBahasaMelayu);
        } else {
            if (ServiceFinder.getBrandInfo().isFeishuBrand()) {
                view.setText(R.string.Lark_Login_LanguageCN);
            } else {
                view.setText(R.string.Lark_Login_LanguageEN);
            }
        }
    }
}
