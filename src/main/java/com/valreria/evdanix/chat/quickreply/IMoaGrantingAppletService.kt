/*
 * Lets a chat ask the applet host for a card view; the result may be null.
 */
package com.valreria.evdanix.chat.quickreply

import android.content.Context
import quickreply.applet.ILifecycleView

/** The MOA granting applet, as the applet host provides it: its card view for a chat. */
interface IMoaGrantingAppletService {
    fun createCardView(context: Context): ILifecycleView?
}
