package workplace3;

import com.ss.android.appcenter.business.net.template.TemplateInfo;
import com.ss.android.appcenter.engine.template.TemplateWrapper;

import java.util.List;

/**
 * 模板列表视图回调
 */
public interface TemplateViewCallback {
    /**
     * get template type
     *
     * @return template type string
     */
    String getTemplateType();

    /**
     * show template
     * @param wrapper 模板
     */
    void showTemplate(TemplateWrapper wrapper);

    /**
     * 模板列表加载完成后回调
     *
     * @param templateInfos 模板列表
     */
    void onTemplateListLoaded(List<TemplateInfo> templateInfos);
}
