package im.message.meta

import android.content.Context
import android.content.DialogInterface
import view.ApiProxy

/** Adds [item] to the list, as [ApiProxy.addToArrayList]. */
fun <T> ArrayList<T>.addToArrayList(item: T) = ApiProxy.addToArrayList(this, item)

/** Dismisses the dialog, as [ApiProxy.dismissUDDialogWithPip]. */
fun DialogInterface.dismissUDDialogWithPip() = ApiProxy.dismissUDDialogWithPip(this)

/** The system service [name], or null where the lookup fails ([ApiProxy.getSystemServiceSafe]). */
fun Context.getSystemServiceSafe(name: String): Any? = ApiProxy.getSystemServiceSafe(this, name)
