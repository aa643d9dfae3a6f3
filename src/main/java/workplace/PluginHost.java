/*
 * Implements every TemplateManager.TemplateWorkflowListener callback as one info log under the
 * PluginHost tag. Each line starts with "no page:" and ends with the string form of the workflow
 * or template info. Nothing is stored or forwarded, so attaching this listener changes no state.
 */
package workplace;

import com.ss.android.appcenter.business.net.template.TemplateInfo;
import com.ss.android.appcenter.common.util.AppCenterLogger;
import com.ss.android.appcenter.engine.template.TemplateManager;

/**
 * The template service's listener while no page listens: each outcome is only logged, and there is
 * no page key.
 */
public class PluginHost implements TemplateManager.TemplateWorkflowListener {
    private static final String TAG = "PluginHost";

    @Override
    public void onTemplateInfoChanged(TemplateInfo info) {
        // String concatenation prints a null info as "null" rather than throwing.
        AppCenterLogger.info(TAG, "no page: template info changed " + info);
    }

    @Override
    public void onLoadCache(TemplateManager.TemplateWorkflow workflow) {
        AppCenterLogger.info(TAG, "no page: load error " + workflow);
    }

    @Override
    public void onError(TemplateManager.TemplateWorkflow workflow) {
        AppCenterLogger.info(TAG, "no page: update waits " + workflow);
    }

    @Override
    public void onSkip(TemplateManager.TemplateWorkflow workflow) {
        AppCenterLogger.info(TAG, "no page: preview unavailable " + workflow);
    }

    @Override
    public void onRetry(TemplateManager.TemplateWorkflow workflow) {
        AppCenterLogger.info(TAG, "no page: template offline " + workflow);
    }

    @Override
    public void onLoadNet(TemplateManager.TemplateWorkflow workflow) {
        AppCenterLogger.info(TAG, "no page: downgrade " + workflow);
    }

    /**
     * onLoadEnd and onLoadStart receive no workflow, so their lines hold only fixed text.
     */
    @Override
    public void onLoadEnd() {
        AppCenterLogger.info(TAG, "no page: workplace has no template");
    }

    @Override
    public void onLoadStart() {
        AppCenterLogger.info(TAG, "no page: preview list arrived");
    }

    @Override
    public String getPageKey() {
        return null;
    }
}
