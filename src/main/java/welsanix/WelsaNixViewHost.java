/*
 * Declares what a host supplies around a WelsaNixView: its service manager, the view itself and a
 * Context for that view, each through a plain getter.
 */
package welsanix;

import android.content.Context;

import com.ss.android.lark.officewebview.base.WelsaNixView;

import officeservice.ServiceManager2;

public interface WelsaNixViewHost {

    /**
     * 获取ServiceManager对象
     *
     * @return ServiceManager对象
     */
    ServiceManager2 getServiceManager();

    /**
     * 获取WebView对象
     *
     * @return WebView对象
     */
    WelsaNixView getWebView();

    /**
     * 获取Context
     *
     * @return Context
     */
    Context getWebViewContext();

}
