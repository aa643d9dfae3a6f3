/*
 * Keeps one process-wide registry of open popups and dialogs of five kinds, so they can be
 * dismissed together or reported while still visible. Callers register each window through a
 * monitor method, which stores only a weak reference, so tracking never keeps a window alive. The
 * dismiss methods walk a list, dismiss the live entries that qualify and drop their references,
 * while release only forgets everything. For the two dialog kinds, a Throwable captured at
 * registration is kept for the latest dialog, and reportShowingExceptions hands it to the
 * exception reporter if that dialog is still showing.
 */
package popup;

import com.norriren.component.ui.dialog.DialogHandle;
import com.norriren.component.universe_design.dialog.UDDialog;
import com.norriren.framework.utils.CollectionUtils;
import com.ss.android.vc.dependency.DependencyProvider;
import com.ss.android.vc.meeting.basedialog.DialogDismissCallback;
import com.ss.android.vc.meeting.basedialog.MeetingBasePadPopupWindow;
import com.ss.vc.base.platform.impl.Logger;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import view.ApiProxy;

public class PopupManager {

    /**
     * CopyOnWriteArrayList lets the dismiss loops remove entries while iterating, because each
     * loop walks a snapshot taken when it began.
     */
    private final List<WeakReference<BasePopWindow>> popupList = new CopyOnWriteArrayList<>();
    private final List<WeakReference<MeetingBasePadPopupWindow<?, ?>>> padPopupList = new CopyOnWriteArrayList<>();
    private final List<WeakReference<UDDialog>> udDialogList = new CopyOnWriteArrayList<>();
    /**
     * After any monitorUdDialog call this holds exactly one entry, keyed by a WeakReference
     * separate from the one stored in udDialogList, so removing from the list never touches this
     * map.
     */
    private final ConcurrentHashMap<WeakReference<UDDialog>, Throwable> udDialogExceptions = new ConcurrentHashMap<>();
    private final List<WeakReference<DialogHandle>> lkDialogList = new CopyOnWriteArrayList<>();
    private final ConcurrentHashMap<WeakReference<DialogHandle>, Throwable> lkDialogExceptions = new ConcurrentHashMap<>();

    /**
     * Entries leave this list only through removeCustomizePopup, release, or
     * dismissCustomizePopups called with false.
     */
    private final List<WeakReference<DialogDismissCallback>> customizePopupList = new CopyOnWriteArrayList<>();

    private PopupManager() {
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialization guarantees that happens once even across threads.
     */
    private static class Holder {
        private static final PopupManager instance = new PopupManager();
    }

    public static PopupManager getInstance() {
        return Holder.instance;
    }

    /**
     * For plain popups, a new Throwable naming the popup is built at report time; for UD and LK
     * dialogs, the Throwable stored at registration is reported instead, so its stack trace points
     * to where the dialog was monitored. Nothing is reported when the reporter is null, and no
     * tracked state changes.
     */
    public void reportShowingExceptions() {
        if (!CollectionUtils.isEmpty(popupList)) {
            for (WeakReference<BasePopWindow> weakReference : popupList) {
                if (weakReference != null) {
                    BasePopWindow basePopWindow = weakReference.get();
                    if (basePopWindow != null && basePopWindow.isShowing() && DependencyProvider.getExceptionReporter() != null) {
                        DependencyProvider.getExceptionReporter().reportCustomException(new Throwable(basePopWindow.getName() + " is Showing"),
                                "vc_exception_breakout_room_transition", null);
                    }
                }
            }
        }

        if (!CollectionUtils.isEmpty(udDialogExceptions)) {
            for (Map.Entry<WeakReference<UDDialog>, Throwable> weakReferenceEntry : udDialogExceptions.entrySet()) {
                if (weakReferenceEntry != null && weakReferenceEntry.getKey() != null) {
                    UDDialog udDialog = weakReferenceEntry.getKey().get();
                    if (udDialog != null && udDialog.isShowing() && weakReferenceEntry.getValue() != null && DependencyProvider.getExceptionReporter() != null) {
                        DependencyProvider.getExceptionReporter().reportCustomException(weakReferenceEntry.getValue(), "vc_exception_breakout_room_transition", null);
                    }
                }
            }
        }

        if (!CollectionUtils.isEmpty(lkDialogExceptions)) {
            for (Map.Entry<WeakReference<DialogHandle>, Throwable> weakReferenceEntry : lkDialogExceptions.entrySet()) {
                if (weakReferenceEntry != null && weakReferenceEntry.getKey() != null) {
                    DialogHandle dialogHandle = weakReferenceEntry.getKey().get();
                    if (dialogHandle != null && dialogHandle.isShown() && weakReferenceEntry.getValue() != null && DependencyProvider.getExceptionReporter() != null) {
                        DependencyProvider.getExceptionReporter().reportCustomException(weakReferenceEntry.getValue(), "vc_exception_breakout_room_transition", null);
                    }
                }
            }
        }
    }

    /**
     * Passing false to both flags means pad and customize popups that may stay in full screen are
     * dismissed as well.
     */
    public void dismissAll() {
        dismissPopups();
        dismissPadPopups(false);
        dismissUdDialogs();
        dismissLkDialogs();
        dismissCustomizePopups(false);
    }

    /**
     * With isExclude true, callbacks whose canShowInFullScreen is true are skipped. Entries are
     * never removed one by one, so the whole list stays tracked, including the callbacks just
     * dismissed. With false, the list is emptied after the loop.
     */
    public void dismissCustomizePopups(boolean isExclude) {
        Logger.t("MeetingPopupManager", "[dismissAllCustomizePopup]", "vcCustomizePopupList size = " + customizePopupList.size());
        for (WeakReference<DialogDismissCallback> weakReference : customizePopupList) {
            if (weakReference != null) {
                DialogDismissCallback callback = weakReference.get();
                if (callback != null) {
                    if (isExclude && callback.canShowInFullScreen()) {
                        continue;
                    }
                    callback.dismiss();
                }
            }
        }
        if (!isExclude) {
            customizePopupList.clear();
        }
    }

    /**
     * Only pad popups and customize popups honour the full-screen exemption here; plain popups and
     * both dialog kinds are dismissed exactly as in dismissAll.
     */
    public void dismissAllNonFullScreen() {
        dismissPopups();
        dismissPadPopups(true);
        dismissUdDialogs();
        dismissLkDialogs();
        dismissCustomizePopups(true);
    }

    public void dismissLkDialogs() {
        Logger.t("MeetingPopupManager", "[dismissAllVCLKDialog]", "vcLKDialogList list size = " + lkDialogList.size());
        for (WeakReference<DialogHandle> weakReference : lkDialogList) {
            if (weakReference != null) {
                DialogHandle dialogHandle = weakReference.get();
                if (dialogHandle != null) {
                    dialogHandle.dismiss();
                }
                // WeakReference does not override equals, so this removes exactly this entry,
                // including one whose dialog was already collected.
                lkDialogList.remove(weakReference);
            }
        }
        // Clearing the stored Throwable stops reportShowingExceptions from reporting a dialog that
        // this call handled.
        lkDialogExceptions.clear();
    }

    public void dismissPadPopups(boolean isExclude) {
        Logger.t("MeetingPopupManager", "[dismissAllVCPadPopup]", "vcPadPopupList list size = " + padPopupList.size());
        for (WeakReference<MeetingBasePadPopupWindow<?, ?>> weakReference : padPopupList) {
            if (weakReference != null) {
                MeetingBasePadPopupWindow<?, ?> popup = weakReference.get();
                // A popup whose shouldRegisterLifecycle is false is not dismissed, but it still
                // falls through to the removal below and is no longer tracked.
                if (popup != null && popup.shouldRegisterLifecycle()) {
                    // popups allowed in full screen stay shown and stay tracked
                    if (isExclude && popup.getCanShowInFullScreen()) {
                        // Skipping also skips the removal, so an exempt popup stays in
                        // padPopupList for a later call.
                        continue;
                    }
                    popup.dismiss();
                }
                padPopupList.remove(weakReference);
            }
        }
    }

    public void dismissPopups() {
        Logger.t("MeetingPopupManager", "[dismissAllVCPopup]", "vcPopupList list size = " + popupList.size());
        for (WeakReference<BasePopWindow> weakReference : popupList) {
            if (weakReference != null) {
                BasePopWindow basePopup = weakReference.get();
                // When canDismiss is false the popup stays open, but it is still dropped from
                // tracking, so no later dismiss call will reach it.
                if (basePopup != null && basePopup.canDismiss()) {
                    basePopup.dismiss();
                }
                popupList.remove(weakReference);
            }
        }
    }

    public void dismissUdDialogs() {
        Logger.t("MeetingPopupManager", "[dismissAllVCUDDialog]", "vcUDDialogList list size = " + udDialogList.size());
        for (WeakReference<UDDialog> weakReference : udDialogList) {
            if (weakReference != null) {
                UDDialog dialog = weakReference.get();
                if (dialog != null) {
                    ApiProxy.dismissSafely(dialog);
                }
                udDialogList.remove(weakReference);
            }
        }
        // Same as for LK dialogs: once the dialogs are dismissed, no stored Throwable remains to
        // report.
        udDialogExceptions.clear();
    }

    public void monitorCustomizePopup(DialogDismissCallback callback) {
        if (callback != null) {
            Logger.t("MeetingPopupManager", "[monitorVCCustomizePopup]", "" + callback);
            // Registering the same callback twice adds two entries, so it would be dismissed
            // twice.
            customizePopupList.add(new WeakReference<>(callback));
        }
    }

    public void monitorLkDialog(DialogHandle dialogHandle) {
        if (dialogHandle != null) {
            Logger.t("MeetingPopupManager", "[monitorVCLKDialog]", "" + dialogHandle);
            lkDialogList.add(new WeakReference<>(dialogHandle));
            // Clearing first means only the most recent LK dialog keeps a Throwable. For example,
            // after monitoring A and then B, only B can be reported, even if A is still showing.
            lkDialogExceptions.clear();
            // The Throwable is created here so that its stack trace records the registration site,
            // not the reporting site.
            Throwable throwable = new Throwable("ILKUIGlobalDialog is Showing");
            lkDialogExceptions.put(new WeakReference<>(dialogHandle), throwable);
        }
    }

    public void monitorPadPopup(MeetingBasePadPopupWindow<?, ?> popup) {
        if (popup != null) {
            Logger.t("MeetingPopupManager", "[monitorVCPadPopup]", "" + popup);
            padPopupList.add(new WeakReference<>(popup));
        }
    }

    public void monitorPopup(BasePopWindow basePopup) {
        if (basePopup != null) {
            Logger.t("MeetingPopupManager", "[monitorVCPopup]", "" + basePopup.getName());
            popupList.add(new WeakReference<>(basePopup));
        }
    }

    public void monitorUdDialog(UDDialog dialog) {
        if (dialog != null) {
            Logger.t("MeetingPopupManager", "[monitorVCUDDialog]", "" + dialog);
            udDialogList.add(new WeakReference<>(dialog));
            // As with LK dialogs, only the latest UD dialog keeps a Throwable; the one registered
            // before it is no longer reportable.
            udDialogExceptions.clear();
            Throwable throwable = new Throwable("UDDialog is Showing");
            udDialogExceptions.put(new WeakReference<>(dialog), throwable);
        }
    }

    /**
     * Every list and map is emptied without dismissing anything, so windows still on screen become
     * unreachable for the dismiss methods.
     */
    public void release() {
        Logger.t("MeetingPopupManager", "[release]", "vcPopupList list size = " + popupList.size() + ", " +
                "vcPadPopupList list size = " + padPopupList.size() + ", " +
                "vcUDDialogList list size = " + udDialogList.size() + ", " +
                "vcLKDialogList list size = " + lkDialogList.size() + ", " +
                "vcCustomizePopupList size = " + customizePopupList.size());
        popupList.clear();
        padPopupList.clear();
        udDialogList.clear();
        udDialogExceptions.clear();
        lkDialogList.clear();
        lkDialogExceptions.clear();
        customizePopupList.clear();
    }

    /**
     * Compares the referent by identity and removes only the first matching entry; references
     * whose target was already collected are left in place.
     */
    public void removeCustomizePopup(DialogDismissCallback callback) {
        if (callback != null) {
            for (WeakReference<DialogDismissCallback> weakReference : customizePopupList) {
                if (weakReference != null && weakReference.get() == callback) {
                    customizePopupList.remove(weakReference);
                    break;
                }
            }
        }
    }

}
