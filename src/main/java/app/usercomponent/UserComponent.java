/*
 * Wraps a passport controller in a one-method service that answers the foreground user.
 */
package app.usercomponent;

import androidx.annotation.Nullable;

import com.ss.android.lark.passport.signinsdk_api.account.User;
import com.ss.android.lark.passportc.api.PassportController;

import lark.lifecycle.events.UserWithSession;

/**
 * The application's view of the signed-in user, through the program's {@link PassportController}:
 * its passport service answers the foreground user, or null when nobody is signed in.
 */
public class UserComponent {

    /** The signed-in user, as the passport holds it. */
    public interface PassportService {
        @Nullable
        User getUser();
    }

    /**
     * Built once per component and handed out as is by getPassportService.
     */
    private final PassportService passportService;

    public UserComponent(PassportController controller) {
        // The controller is asked on each call, not once here, so the answer is the user in the
        // foreground at that moment, or null while there is none.
        this.passportService = () -> {
            UserWithSession foreground = controller.getForeground();
            return foreground != null ? foreground.getUser() : null;
        };
    }

    public PassportService getPassportService() {
        return passportService;
    }
}
