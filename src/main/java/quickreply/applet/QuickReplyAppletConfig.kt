/*
 * Declares the quick-reply applet configuration type, inheriting everything from ParamsBase.
 */
package quickreply.applet

import params.ParamsBase

class QuickReplyAppletConfig : ParamsBase()
