/*
 * Routes framework calls through static one-line wrappers, most of which hand their arguments
 * straight to the Android or Java API. A few add behavior: clear empties a view according to its
 * kind, and addSafely skips nulls. putToHashMap casts untyped keys and values, while
 * showDialogSecure and dismissSafely swallow window errors. overridePendingTransition acts only on
 * activities, and getSystemServiceSafe turns runtime failures into null. Several differently named
 * methods make the same call and behave identically.
 */
package view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * One place through which the program makes its framework calls: inflating views, filling
 * collections, showing and dismissing dialogs and popups, bitmaps, windows and native libraries.
 */
public final class ApiProxy {

    /**
     * Private so the class is used only through its static methods.
     */
    private ApiProxy() {
    }

    // Inflating

    public static View inflateView(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the result is root; otherwise it is the inflated layout's own
        // root view, given root's layout params when root is not null.
        return inflater.inflate(layoutId, root, attachToRoot);
    }

    public static View inflateView(LayoutInflater inflater, int layoutId, ViewGroup root) {
        // The two-argument form attaches exactly when root is not null, and then returns root;
        // otherwise it returns the inflated view.
        return inflater.inflate(layoutId, root);
    }

    public static View inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        return inflater.inflate(layoutId, root, attachToRoot);
    }

    public static View inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return inflater.inflate(layoutId, root);
    }

    public static View inflateViewWithAttach(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        return inflater.inflate(layoutId, root, attachToRoot);
    }

    public static View inflateChildView(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return inflater.inflate(layoutId, parent, attachToRoot);
    }

    public static View inflateLayout(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return inflater.inflate(layoutId, root);
    }

    /** Inflates the layout and adds it to the parent; returns the parent. */
    public static View inflateIntoParent(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // Callers that need the inflated child must look it up in parent.
        return inflater.inflate(layoutId, parent, true);
    }

    /** Inflates the layout and adds it to the parent; returns the parent. */
    public static View inflateInto(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflater.inflate(layoutId, parent, true);
    }

    // Views

    public static void removeAllViews(ViewGroup group) {
        group.removeAllViews();
    }

    public static void removeView(ViewGroup group, View child) {
        group.removeView(child);
    }

    /** Empties a view's content: a text view's text, an image view's image. */
    public static void clear(View view) {
        // A Button or EditText counts as a TextView and loses its text; a view of any other kind
        // is left as it is.
        if (view instanceof TextView) {
            ((TextView) view).setText("");
        } else if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        } else if (view instanceof ViewGroup) {
            ((ViewGroup) view).removeAllViews();
        }
    }

    public static void apiSetTextSelectable(TextView textView, boolean selectable) {
        textView.setTextIsSelectable(selectable);
    }

    // Collections

    public static <T> void addToArrayList(List<T> list, T item) {
        list.add(item);
    }

    public static <T> void addToLinkedList(List<T> list, T item) {
        list.add(item);
    }

    public static <T> void addToList(List<T> list, T item) {
        list.add(item);
    }

    public static <T> void add(Collection<T> collection, T item) {
        // Returns nothing, so a set's refusal of a duplicate goes unseen.
        collection.add(item);
    }

    /** Adds the item unless it is null. */
    public static <T> void addSafely(Collection<T> collection, T item) {
        // Only the item is checked; a null collection still throws.
        if (item != null) {
            collection.add(item);
        }
    }

    /**
     * Puts the value; returns the value the key held before, or null. The key may come untyped
     * (from a raw map's entry), as the map's key type; so may the value (a nullable one from
     * Kotlin), as the map's value type.
     */
    @SuppressWarnings("unchecked")
    public static <K, V> V putToHashMap(Map<K, V> map, Object key, Object value) {
        // Both casts are unchecked and erased, so no type check happens at the put itself.
        return map.put((K) key, (V) value);
    }

    // Dialogs and popups

    /** Shows the dialog unless its window can no longer be shown (activity gone). */
    public static void showDialogSecure(Dialog dialog) {
        // Unwraps ContextWrappers until it reaches an Activity or a context that wraps nothing
        // further, so a dialog built on a themed wrapper still finds its activity.
        Context context = dialog.getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        // A context that never leads to an Activity skips this check, and the dialog is shown.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // The finishing check does not cover every window that is gone, so a BadTokenException
        // from show is swallowed and the dialog stays unshown.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException ignored) {
            // the activity's window is gone
        }
    }

    public static void dismissDialog(DialogInterface dialog) {
        dialog.dismiss();
    }

    public static void dismissSafely(DialogInterface dialog) {
        // Only IllegalArgumentException is caught; any other failure still reaches the caller.
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException ignored) {
            // the window was already detached
        }
    }

    /**
     * Behaves the same as dismissDialog; the name adds no behavior.
     */
    public static void dismissUDDialogWithPip(DialogInterface dialog) {
        dialog.dismiss();
    }

    public static void dismissLKUIDialogWithPip(DialogInterface dialog) {
        dialog.dismiss();
    }

    /** Builds the UI kit's alert dialog from the builder and shows it. */
    public static com.norriren.component.ui.dialog.Dialog2 showLKUIDialogFromBuilder(com.norriren.component.ui.dialog.BaseDialogBuilder<?> builder) {
        // Shown through showDialogSecure, so a finishing activity leaves the built dialog unshown,
        // though it is still returned.
        com.norriren.component.ui.dialog.Dialog2 dialog = builder.build();
        showDialogSecure(dialog);
        return dialog;
    }

    public static void dismissLKUIDialogFullyWithPip(DialogInterface dialog) {
        dialog.dismiss();
    }

    public static void showAtLocation(PopupWindow popup, View parent, int gravity, int x, int y) {
        popup.showAtLocation(parent, gravity, x, y);
    }

    public static void showAsDropDown(PopupWindow popup, View anchor, int xOff, int yOff, int gravity) {
        popup.showAsDropDown(anchor, xOff, yOff, gravity);
    }

    // Windows and activities

    public static void setSoftInputMode(Window window, int mode) {
        window.setSoftInputMode(mode);
    }

    public static void setStatusBarColor(Window window, int color) {
        window.setStatusBarColor(color);
    }

    public static void overridePendingTransition(Context context, int enterAnim, int exitAnim) {
        // Any other context is ignored without error.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }
    }

    public static Object getSystemService(Context context, String name) {
        return context.getSystemService(name);
    }

    /** The system service, or null where the lookup fails. */
    public static Object getSystemServiceSafe(Context context, String name) {
        // Catches only runtime exceptions; a null from the system is returned as it is.
        try {
            return context.getSystemService(name);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // Bitmaps

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        // Bitmap.createBitmap rejects a width or height of zero or less.
        return Bitmap.createBitmap(width, height, config);
    }

    public static Bitmap cropBitmap(Bitmap source, int x, int y, int width, int height) {
        // The rectangle must lie inside source; otherwise Bitmap.createBitmap throws.
        return Bitmap.createBitmap(source, x, y, width, height);
    }

    public static Bitmap decodeFile(String path) {
        // Returns null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(path);
    }

    // Threads and libraries

    public static ExecutorService newFixedThreadPoolWithFactory(int threads, ThreadFactory factory) {
        // Every thread the pool makes comes from factory.
        return Executors.newFixedThreadPool(threads, factory);
    }

    public static void prepareLibrary(String name) {
        // Throws UnsatisfiedLinkError when the library cannot be found or loaded.
        System.loadLibrary(name);
    }
}
