/*
 * intent writes DocItems into a JSON string extra, and parseDocs reads them back in onCreate, so
 * the two must agree on keys; the item's subtitle travels under token. setSelectedResult and
 * closeActivity are public, and the adapter is constructed with this activity.
 */
package com.ss.android.lark.main.widget.doc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.doc.DocItem
import org.json.JSONArray
import org.json.JSONObject
import widget.doc.DocListAdapter

/**
 * The documents widget's picker: lists the documents it is handed (extra [EXTRA_DOCS], a JSON
 * array of name, type, time, url and token); a tapped one is saved for the widget, given back as
 * the result (its name and type) and the picker closes.
 */
class DocWidgetActivity : AppCompatActivity() {
    lateinit var adapter: DocListAdapter
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = DocListAdapter(this)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        setContentView(list)
        // A missing or empty extra gives an empty list. Malformed JSON makes JSONArray throw
        // JSONException here, in onCreate.
        adapter.addDocs(parseDocs(intent.getStringExtra(EXTRA_DOCS)))
    }

    fun setSelectedResult(name: String, docType: Int) {
        // Must come before closeActivity, because a result set after finish does not reach the
        // caller.
        setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_NAME, name).putExtra(RESULT_TYPE, docType))
    }

    fun closeActivity() {
        finish()
    }

    companion object {
        const val EXTRA_DOCS = "docs"
        const val RESULT_NAME = "selected_doc_name"
        const val RESULT_TYPE = "selected_doc_type"

        fun intent(context: Context, docs: List<DocItem>): Intent {
            val array = JSONArray()
            docs.forEach {
                array.put(
                    JSONObject().put("name", it.name).put("type", it.docType).put("time", it.time ?: JSONObject.NULL)
                        .put("url", it.url).put("token", it.subtitle)
                )
            }
            return Intent(context, DocWidgetActivity::class.java).putExtra(EXTRA_DOCS, array.toString())
        }

        fun parseDocs(json: String?): List<DocItem> {
            // Returns before JSONArray is built, because JSONArray throws on an empty string.
            if (json.isNullOrEmpty()) return emptyList()
            val array = JSONArray(json)
            return (0 until array.length()).map {
                val o = array.getJSONObject(it)
                DocItem(
                    o.optString("name"), o.optInt("type", -1),
                    if (o.isNull("time")) null else o.getLong("time"),
                    o.optString("url"), o.optString("token"),
                )
            }
        }
    }
}
