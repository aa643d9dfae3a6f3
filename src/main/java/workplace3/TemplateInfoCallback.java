package workplace3;

import com.ss.android.appcenter.business.net.template.TemplateInfo;

/**
 * 模板信息变更回调
 */

public interface TemplateInfoCallback {
    /**
     * 模板信息变更
     * @param templateInfo 模板
     */
    void onTemplateInfo(TemplateInfo templateInfo);
}
