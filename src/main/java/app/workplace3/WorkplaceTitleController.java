/*
 * Ties the title bar to the template drawer. updateTemplates keeps a copy of the list and sets or
 * clears the title's tap listener, and each tap rebuilds the drawer's names and marked row from
 * that copy. The mark comes from selectedTemplateId, or else from the bound manager's current
 * template. A pick records its id, closes the drawer, and then goes to the listener or the router.
 */
package app.workplace3;

import android.content.Context;

import com.ss.android.appcenter.business.net.template.TemplateInfo;
import com.ss.android.appcenter.engine.template.TemplateManager;
import com.ss.android.lark.maincore.ITitleController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import i56.DrawerController;
import workplace3.WorkplacePageRouter;

/**
 * The workplace page's title: the current template's name, and, when there are several templates,
 * a tap on it opens the drawer that lists them; picking one there is handed to the page.
 */
public class WorkplaceTitleController {
    /** What a template picked in the drawer goes to. */
    public interface OnTemplateSelected {
        void onTemplateSelected(TemplateInfo info);
    }

    private final Context context;
    private final ITitleController titleController;
    private final DrawerController drawerController;
    private List<TemplateInfo> templates = Collections.emptyList();
    private TemplateManager templateManager;
    private OnTemplateSelected onTemplateSelected;
    private String selectedTemplateId;

    public WorkplaceTitleController(Context context, ITitleController titleController,
                                    DrawerController drawerController) {
        this.context = context;
        this.titleController = titleController;
        this.drawerController = drawerController;
    }

    public void setTitle(String title) {
        if (titleController != null) {
            titleController.setTitle(title);
        }
    }

    public void setOnTemplateSelected(OnTemplateSelected listener) {
        this.onTemplateSelected = listener;
    }

    /** The manager whose current template the drawer marks. */
    public void bindTemplateManager(TemplateManager manager) {
        this.templateManager = manager;
    }

    /** The template just picked, marked until the page shows it; null marks the current one. */
    public void setSelectedTemplateId(String templateId) {
        this.selectedTemplateId = templateId;
    }

    /**
     * The templates to choose from. A pick goes to the listener set with setOnTemplateSelected, or,
     * with none, to [router] as a template change.
     */
    public void updateTemplates(List<TemplateInfo> list, WorkplacePageRouter router) {
        // The list is copied so later changes to the caller's list do not shift the drawer's
        // positions; a null list counts as empty.
        templates = list == null ? Collections.emptyList() : new ArrayList<>(list);
        if (titleController == null) {
            return;
        }
        // With one template there is nothing to pick, and with no drawer there is nowhere to show
        // the list, so the title stops reacting to taps.
        if (templates.size() < 2 || drawerController == null) {
            titleController.setOnTitleClickListener(null);
            return;
        }
        // The router is captured here, so each updateTemplates call replaces it.
        titleController.setOnTitleClickListener(v -> showDrawer(router));
    }

    private void showDrawer(WorkplacePageRouter router) {
        List<String> names = new ArrayList<>();
        // A pending pick wins over the manager: after picking B, B stays marked even while the
        // manager still reports A.
        String markedId = selectedTemplateId;
        if (markedId == null && templateManager != null) {
            markedId = templateManager.getTemplateId();
        }
        // Stays -1 when no template matches, so no row is marked; if ids repeat, the last match
        // wins.
        int marked = -1;
        for (int i = 0; i < templates.size(); i++) {
            TemplateInfo info = templates.get(i);
            names.add(info.name);
            if (info.id != null && info.id.equals(markedId)) {
                marked = i;
            }
        }
        // The pick handler indexes this snapshot, so a list replaced before the pick still
        // resolves positions against the names that were shown.
        List<TemplateInfo> shown = templates;
        drawerController.setItems(names, marked, position -> {
            TemplateInfo picked = shown.get(position);
            selectedTemplateId = picked.id;
            drawerController.close();
            // When a listener is set, it takes the pick instead of the router.
            if (onTemplateSelected != null) {
                onTemplateSelected.onTemplateSelected(picked);
            } else if (router != null) {
                router.changeTemplate(picked.id, null, null);
            }
        });
        drawerController.open();
    }
}
