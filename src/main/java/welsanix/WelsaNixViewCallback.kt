/*
 * Combines the action callback and WebViewBridge contracts into one interface for view hosts.
 */
package welsanix

import webbridge.WebViewBridge

interface WelsaNixViewCallback : WelsaNixViewActionCallback, WebViewBridge
