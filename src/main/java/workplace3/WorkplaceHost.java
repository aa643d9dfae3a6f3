package workplace3;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.appcenter.business.net.template.TemplateInfo;
import com.ss.android.appcenter.business.view.StatusController;
import com.ss.android.appcenter.engine.template.TemplateWrapper;

import java.util.HashMap;

/**
 * Callbacks the router uses to reach the page that hosts the workplace.
 */
public interface WorkplaceHost {
    /**
     * 业务宿主的context
     *
     * @return context
     */
    Context context();

    /**
     * 是否有效
     *
     * @return true有效，false界面不可用
     */
    boolean isVisible();

    /**
     * 获取生命周期对象
     *
     * @return LifecycleOwner
     */
    LifecycleOwner getLifecycleOwner();

    /**
     * 获取被代理的模板View
     *
     * @return 模板View
     */
    TemplateViewCallback getTemplateListView();

    /**
     * 获取业务方的workplace ID
     *
     * @return ID
     */
    String getWorkplaceId();

    /**
     * 显示容器
     *
     * @param templateInfo   模板信息，可以为null
     * @param openLink       附加的tag，可以为null
     * @param openLinkParams 附加参数，可以为null
     */
    void showContainer(TemplateInfo templateInfo, String openLink, HashMap<String, String> openLinkParams);

    /**
     * 变更模板内容
     *
     * @param wrapper 模板内容
     */
    void changeTemplateContent(TemplateWrapper wrapper);

    /**
     * 将模板信息传递给业务方
     *
     * @param templateInfo 模板信息，可以为null
     */
    void updateTemplateInfo(TemplateInfo templateInfo);

    /**
     * 设置业务状态
     *
     * @param status 状态
     */
    void setStatus(StatusController.Status status);

    /**
     * 显示状态及信息
     *
     * @param status 状态
     * @param msg    信息
     */
    void showStatus(StatusController.Status status, String msg);
}
