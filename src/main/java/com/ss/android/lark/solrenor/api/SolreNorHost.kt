package com.ss.android.lark.solrenor.api

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.ss.android.lark.elvefen.sdk.entity.ElveFenBundle

/** Opens the AI assistant's flow. */
interface SolreNorHost {
    /** Opens the flow of [bundle] (in the chat [chatId], or a new one when null). */
    fun open(context: Context, chatId: String?, bundle: ElveFenBundle)

    companion object {
        const val ROUTE = "//flow/solrenor"

        /** Opens the flow as an in-app view of [ROUTE] with the bundle. */
        val FACTORY: SolreNorHost = object : SolreNorHost {
            override fun open(context: Context, chatId: String?, bundle: ElveFenBundle) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("${context.packageName}:$ROUTE"))
                    .setPackage(context.packageName)
                    .putExtra("chat_id", chatId)
                    .putExtra("flow_bundle", bundle)
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.w("SolreNorHost", "no page for $ROUTE (${bundle.entry})")
                }
            }
        }
    }
}
