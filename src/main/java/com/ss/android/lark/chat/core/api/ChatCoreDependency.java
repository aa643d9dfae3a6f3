/*
 * The services the chat core needs from its host app: a Context plus four nested dependencies for
 * opening links, asking for phone numbers, checking the current user and uploading images.
 * ChatCoreModule fetches the implementation from Koin, and ChatCoreDependencyImpl is one such
 * implementation.
 */
package com.ss.android.lark.chat.core.api;

import android.content.Context;

/** What the chat core asks of the app around it. */
public interface ChatCoreDependency {
    Context getContext();

    BrowserDependency getBrowserDependency();

    PhoneDependency getPhoneDependency();

    LoginDependency getLoginDependency();

    ImageDependency getImageDependency();

    interface BrowserDependency {
        /** Opens [url]; [type] 1 for a group chat, 0 otherwise; [from] names the caller. */
        void openUrl(Context context, String url, int type, String from);

        /**
         * Passes an empty string as from, so callers that don't name themselves still reach the
         * four-argument method. Implementations override only that one.
         */
        default void openUrl(Context context, String url, int type) {
            openUrl(context, url, type, "");
        }
    }

    interface PhoneDependency {
        /** Asks the server for the phone number of the chatter, to call it. */
        void queryPhoneNumber(Context context, String chatterId);
    }

    interface LoginDependency {
        /**
         * ChatCoreDependencyImpl answers this by comparing userId with the signed-in session's
         * user id.
         */
        boolean isCurrentUser(String userId);
    }

    /**
     * The result comes back as an RxJava Observable of NamePair instead of as a direct return
     * value.
     */
    interface ImageDependency {
        /**
         * Uploads the image at [path] (compressed when [compress]); gives the path with the key the
         * server gave the image.
         */
        io.reactivex.Observable<app.net2.NamePair> uploadImage(Context context, String path, boolean restrictions,
                boolean isReEdit, boolean compress, com.norriren.framework.callback.OnUpdateProgressListener listener,
                com.ss.android.lark.appreciablelib.Biz biz, com.ss.android.lark.appreciablelib.Scene scene);
    }
}
