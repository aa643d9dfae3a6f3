/*
 * Business code makes both single and batch checks through this interface. validatePolicy returns
 * its result directly, while validatePolicies hands its results to a callback. The interception
 * state is read with isSyncing and isEnabled and ended with reset.
 */
package applock;

import chat.security.FilePolicyRequest;
import com.ss.android.lark.security.compliance.api.model.filepolicy.AuthEntity;
import com.ss.android.lark.security.compliance.api.model.filepolicy.PolicyEvent;
import com.ss.android.lark.security.compliance.api.model.filepolicy.PolicyModel;
import com.ss.android.lark.security.compliance.api.model.filepolicy.SecurityAction;
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateCallback;
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateConfig;
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateLogInfo;
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateResult;

import java.util.List;

import security.action.SecurityActionListener;

/**
 * The file policies as the business code asks them: checks of a policy point for an entity, the
 * policies in force, the actions they decide and the listeners of the no-permission interception.
 */
public interface FilePolicyManager {

    /** Asks the policy center which block actions stand for the request's resource. */
    void setSecurityCallback(FilePolicyRequest request);

    /** Ends the current no-permission interception. */
    void reset();

    void addListener(SecurityActionListener listener);

    void removeListener(SecurityActionListener listener);

    /** Whether a no-permission interception is waiting to be resolved. */
    boolean isSyncing();

    /** Puts the policy in force. */
    void applyPolicy(PolicyModel model);

    /** Whether the policy is in force. */
    boolean matchesPolicy(PolicyModel model);

    /**
     * Checks one policy for the entity under the given config and returns the result at once,
     * unlike validatePolicies.
     */
    ValidateResult validatePolicy(PolicyModel model, AuthEntity entity, ValidateConfig config);

    /** The policies' time to live (ms). */
    long getLastValidateTime();

    void reportValidateLogs(List<ValidateLogInfo> logs);

    /** Carries out an action that a policy decided. */
    void executeAction(SecurityAction action);

    /** The tag that marks an intent the security code may cover. */
    String getSecurityIntentTag();

    void setPolicyListener(PolicyEvent listener);

    /** Checks the policies one by one and gives the callback their results, in their order. */
    void validatePolicies(PolicyModel[] models, AuthEntity entity, ValidateConfig config, ValidateCallback callback);

    /** Whether access is being intercepted. */
    boolean isEnabled();
}
