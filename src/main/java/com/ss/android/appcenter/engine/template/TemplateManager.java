// The workplace app center's template engine interface: what a workplace page asks
// of the service that loads its templates, the workflow one load runs through, and the listener
// that the page answers the workflow's outcomes with.
package com.ss.android.appcenter.engine.template;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.ss.android.appcenter.business.net.template.TemplateInfo;
import com.ss.android.appcenter.business.net.template.container.TemplateUpdateInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public interface TemplateManager {

    /** One run of a template load: what it was asked for and what its steps found. */
    final class TemplateWorkflow {
        /** 0 shows the result; -1 update, -2 offline, -3 downgrade, -4 upgrade, -5 error, -6..-8 preview unavailable. */
        public int action;
        public boolean loadCache;
        public boolean isFirstLoad;
        public boolean fromRetry;
        public boolean fromPreload;
        public boolean needConfirm;
        public boolean skipNextStep;
        public boolean refreshAfterDispatch;
        public boolean isNeedForceSilentUpdate;
        public TemplateInfo target;
        public List<TemplateInfo> tplList;
        public TemplateWrapper result;
        public TemplateUpdateInfo updateInfo;

        public TemplateWorkflow copy() {
            TemplateWorkflow copy = new TemplateWorkflow();
            copy.action = action;
            copy.loadCache = loadCache;
            copy.isFirstLoad = isFirstLoad;
            copy.fromRetry = fromRetry;
            copy.fromPreload = fromPreload;
            copy.needConfirm = needConfirm;
            copy.skipNextStep = skipNextStep;
            copy.refreshAfterDispatch = refreshAfterDispatch;
            copy.isNeedForceSilentUpdate = isNeedForceSilentUpdate;
            copy.target = target;
            copy.tplList = tplList == null ? null : new ArrayList<>(tplList);
            copy.result = result;
            copy.updateInfo = updateInfo;
            return copy;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TemplateWorkflow)) {
                return false;
            }
            TemplateWorkflow w = (TemplateWorkflow) o;
            return action == w.action && loadCache == w.loadCache && isFirstLoad == w.isFirstLoad
                    && fromRetry == w.fromRetry && fromPreload == w.fromPreload
                    && needConfirm == w.needConfirm && skipNextStep == w.skipNextStep
                    && refreshAfterDispatch == w.refreshAfterDispatch
                    && Objects.equals(target, w.target) && Objects.equals(tplList, w.tplList)
                    && Objects.equals(result, w.result);
        }

        @Override
        public int hashCode() {
            return Objects.hash(action, loadCache, isFirstLoad, fromRetry, target, tplList);
        }

        @Override
        public String toString() {
            return "TemplateWorkflow{action=" + action + ", loadCache=" + loadCache + ", firstLoad="
                    + isFirstLoad + ", needConfirm=" + needConfirm + ", skipNext=" + skipNextStep
                    + ", target=" + target + ", result=" + result + "}";
        }
    }

    /** What the page does with a workflow's outcome. */
    interface TemplateWorkflowListener {
        void onTemplateInfoChanged(TemplateInfo info);

        /** The load failed. */
        void onLoadCache(TemplateWorkflow workflow);

        /** An update of the current template waits for the user's confirmation. */
        void onError(TemplateWorkflow workflow);

        /** A preview can't be shown (the server's reason is in the workflow's action). */
        void onSkip(TemplateWorkflow workflow);

        /** The current template went offline; the replacement waits for the user. */
        void onRetry(TemplateWorkflow workflow);

        /** The workplace was downgraded; the change waits for the user. */
        void onLoadNet(TemplateWorkflow workflow);

        /** The workplace has no template any more. */
        void onLoadEnd();

        /** A preview's template list arrived. */
        void onLoadStart();

        /** The kind of page that shows the templates ("Base" for the old workplace), or null. */
        String getPageKey();
    }

    boolean checkNeedUpdate(boolean reread);

    boolean tryUpdate(boolean reread);

    void observeTemplate(Observer<TemplateWrapper> observer);

    void observeTemplateWrapper(LifecycleOwner owner, Observer<TemplateWrapper> observer);

    void removeTemplateObserver(Observer<TemplateWrapper> observer);

    void observeTemplateList(LifecycleOwner owner, Observer<List<TemplateInfo>> observer);

    void observeTemplateInfoList(Observer<List<TemplateInfo>> observer);

    void removeTemplateListObserver(Observer<List<TemplateInfo>> observer);

    void dispatchWorkflow(TemplateWorkflow workflow, boolean refreshNow);

    void addWorkflowListener(TemplateWorkflowListener listener);

    /** Releases the listener if it is still the one listening; a newer one stays. */
    void removeWorkflowListener(TemplateWorkflowListener listener);

    void loadTemplate();

    void loadCache();

    void loadNet();

    void retry();

    void skipStep();

    void release();

    void refreshTemplate();

    void setLoadingEnabled(boolean enabled);

    int getState();

    String getTemplateId();

    String getTemplateName();

    TemplateInfo getTemplateInfo();

    void setTemplateInfo(TemplateInfo templateInfo);
}
