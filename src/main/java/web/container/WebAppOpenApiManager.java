/*
 * Decides whether web-app API calls are allowed and registers API plugins supplied by the hosting
 * web container. A MoveViewModel handler built in the constructor sends its permission questions
 * back here. APIs offered by the plugin host are approved at once, and all other APIs are checked
 * through the inject delegate's resource request. Call init after construction: it replaces the
 * secure flag and app id, finds the plugin host and subscribes to plugin registration. Until init
 * runs, pluginHost stays null, so no API gets the plugin-host approval.
 */
package web.container;

import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.ee.lark.infra.foundation.log.AppBrandLogger;
import com.bytedance.ee.lark.infra.sandbox.context.IAppContext;
import com.bytedance.ee.larkwebview.base.LarkWebView;
import com.norriren.framework.apiplugin.ApiPlugin;
import com.norriren.framework.lark.open.infra.base.PluginSystem;
import com.norriren.framework.utils.CollectionUtils;
import com.ss.android.lark.log.Log;
import com.ss.android.lark.openapi.move.AbstractInjectWebViewDelegate;

import api.whitelist.ApiWhitelist;
import apicheck.CheckProvider;
import apicheck.CheckResult;
import app.bridge20.WebAppConfigHolder;
import app.callbacks2.WebContainer;
import app.openapi.provider.ProviderFactory;
import app.transfer2.PluginContainer;
import app.webview.callback.WebViewPluginHost;
import app.report7.ModuleLogger;
import webview2.ExtendedWebViewCallback;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class WebAppOpenApiManager {
   private IAppContext appContext;
   private String appId;
   /**
    * Sent to the delegate as 1 when true and 0 when false; init overwrites the value given to the
    * constructor.
    */
   private boolean useSecureMode;
   /**
    * When true, whitelisted APIs skip the permission check; when false, every non-empty API method
    * is checked.
    */
   private boolean checkAuthorization;
   private final AbstractInjectWebViewDelegate injectDelegate;
   private ExtendedWebViewCallback extendedCallback;
   /**
    * Stays null until init finds a WebViewPluginHost through the container presenter.
    */
   private WebViewPluginHost pluginHost;
   private LarkWebView webView;
   private MoveViewModel apiHandler;

   public WebAppOpenApiManager(IAppContext context, CheckProvider apiPluginCheckProvider, WebAppConfigHolder configHolder, AbstractInjectWebViewDelegate injectDelegate, boolean checkAuthorization, boolean useSecureMode, PluginSystem pluginSystem) {
      this.injectDelegate = injectDelegate;
      this.appContext = context;
      this.useSecureMode = useSecureMode;
      this.checkAuthorization = checkAuthorization;
      this.webView = injectDelegate.getWebView();
      // The anonymous subclass hands both permission hooks back to this manager, so the handler
      // uses the manager's current fields at the time of each call.
      this.apiHandler = new MoveViewModel(context, this.webView, pluginSystem) {
         @Override
         public boolean needsPermissionCheck(String apiMethod) {
            return WebAppOpenApiManager.this.needsPermissionCheck(apiMethod);
         }

         @Override
         public CheckResult checkPermission(String apiMethod) {
            // APIs supplied by the plugin extension are approved without asking the delegate
            if (WebAppOpenApiManager.this.pluginHost != null && WebAppOpenApiManager.this.pluginHost.getPluginNames().contains(apiMethod)) {
               String logString = "handlerName--" + apiMethod + "--" + "permissionApproved";
               ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp/", "WebAppOpenApiManagerV2$1", "74");
               Log.i("WebAppOpenApiManager", logString);
               return ProviderFactory.createDefaultSession();
            } else {
               return WebAppOpenApiManager.this.checkPermission(apiMethod);
            }
         }
      };
      this.appId = injectDelegate.getAppId();
   }

   /**
    * An empty or null method name never needs a check. For example, with checkAuthorization true,
    * a whitelisted method returns false and any other method returns true.
    */
   private boolean needsPermissionCheck(String apiMethod) {
      if (TextUtils.isEmpty(apiMethod)) {
         return false;
      } else {
         return !this.checkAuthorization || !ApiWhitelist.isAllowed(apiMethod);
      }
   }

   private CheckResult checkPermission(String apiMethod) {
      CheckResult checkResponse;
      try {
         // A NullPointerException thrown anywhere inside the delegate call is caught below rather
         // than passed on to the handler.
         checkResponse = this.injectDelegate.createResourceRequest(apiMethod, this.appId, this.useSecureMode ? 1 : 0);
      } catch (NullPointerException npe) {
         ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp/", "WebAppOpenApiManagerV2", "95");
         Log.e("WebAppOpenApiManager", "hasPermission npe", npe);
         // Turns the failure into an error session with code 100001, so callers always receive a
         // CheckResult.
         checkResponse = ProviderFactory.createIdSession(100001, "invalid authentication");
      }

      // A null answer from the delegate becomes a 100004 error session, so this method never
      // returns null.
      if (checkResponse == null) {
         ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp/", "WebAppOpenApiManagerV2", "102");
         Log.e("WebAppOpenApiManager", "final checkResponse == null");
         checkResponse = ProviderFactory.createIdSession(100004, "no authApproved");
      }

      return checkResponse;
   }

   public void destroy() {
      AppBrandLogger.i("WebAppOpenApiManager", new Object[]{"destroy"});
   }

   /**
    * Only a delegate that is a WebContainer supplies the presenter. With any other delegate,
    * extendedCallback keeps its earlier value, and no plugin host or registration hook is set up.
    */
   public void init(boolean isRelease, String appId) {
      this.useSecureMode = isRelease;
      this.appId = appId;
      if (this.injectDelegate instanceof WebContainer) {
         this.extendedCallback = ((WebContainer)this.injectDelegate).getPresenter();
      }

      if (this.extendedCallback != null) {
         this.pluginHost = this.extendedCallback.getPlugin(WebViewPluginHost.class);
         String logString = "pluginApiExtension is Null--->" + (this.pluginHost == null);
         ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp/", "WebAppOpenApiManagerV2", "143");
         Log.i("WebAppOpenApiManager", logString);
         // The presenter calls back with its plugin map later, and the raw map is cast to HashMap
         // before registration.
         this.extendedCallback.onPluginsRegistered(map -> this.registerPlugins((HashMap) map));
      }

   }

   /**
    * For each entry, the key is registered with the handler and the plugin is added to the app
    * context's default plugin registry. An entry is skipped without notice when the handler,
    * context, container or registry is missing, and an empty or null map does nothing.
    */
   private Unit registerPlugins(HashMap<String, ApiPlugin> serviceExtensionHashMap) {
      if (!CollectionUtils.isEmpty(serviceExtensionHashMap)) {
         for (Map.Entry<String, ApiPlugin> entry : serviceExtensionHashMap.entrySet()) {
            if (this.apiHandler != null) {
               IAppContext appContext = this.appContext;
               if (appContext != null) {
                  PluginContainer defaultPluginContainer = appContext.getDefaultPluginContainer();
                  if (defaultPluginContainer != null && defaultPluginContainer.getPluginRegistry() != null) {
                     String key = entry.getKey();
                     String logString = "extension register api is " + key;
                     ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp/", "WebAppOpenApiManagerV2", "153");
                     Log.i("WebAppOpenApiManager", logString);
                     this.apiHandler.registerApi(key);
                     defaultPluginContainer.getPluginRegistry().register(entry.getValue());
                  }
               }
            }
         }
      }

      // The Kotlin callback expects a Unit value, and null is returned in its place.
      return null;
   }

   /**
    * Passes activity results to the handler, and the handler's answer says whether the result was
    * consumed.
    */
   public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
      return this.apiHandler.handleActivityResult(requestCode, resultCode, data);
   }

   public void unregisterApi(String handlerName) {
      this.apiHandler.unregisterApi(handlerName);
   }
}
