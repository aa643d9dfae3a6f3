/*
 * Declares how the workplace page gets a component, returned as a trace session, for each bundle,
 * and how it preloads card instances.
 */
package app.component2;

import app.blockpage.TraceSession;
import card.CardInstanceInfo;
import com.ss.android.lark.appcenter.component.model.WPComponentBundle;

import java.util.List;

/** Makes the component for a bundle of the workplace page, and preloads the cards it will show. */
public interface ComponentProvider {
    TraceSession getComponent(WPComponentBundle bundle);

    void preload(List<CardInstanceInfo> cardInstanceInfos);
}
