/*
 * Fetches the recommended template feed through NetService and shows it in a plain RecyclerView.
 * load() builds a GET request from the fragment's arguments, FeedParser turns the JSON reply into
 * a TemplateGroupTab, and show() wraps that tab in TemplateListData, whose items the adapter draws
 * as a header row, template rows or an empty row. Only one request runs at a time: each load, and
 * the view's destruction, disposes the previous request. The adapter lives as long as the
 * fragment, while the RecyclerView reference lives only as long as its view.
 */
package template.list

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.creation4.CreationScrollable
import app.creation4.ScrollToTopHost
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.templates.R
import com.bytedance.ee.bear.templates.TemplateShowCardType
import com.bytedance.ee.bear.templates.data.TemplateGroupTab
import com.bytedance.ee.bear.templates.data.TemplateV4
import com.valreria.platform.service.CreationService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import log3.BearLogger
import org.json.JSONObject
import org.koin.java.KoinJavaComponent
import template.BaseTemplateParser
import template.ui.TemplateViewHolder

/** The program's creation pages: the template feed that the template list dialog shows. */
object TemplateCreationService : CreationService {
    /**
     * Each call makes a new fragment with no arguments, so its request sends empty strings and
     * zeros and its top padding is 0.
     */
    override fun generateTemplateCreationFeedFragment(scrollable: CreationScrollable): Fragment = TemplateCreationFeedFragment()
}

/**
 * The creation feed: the templates recommended for the bot and chat its arguments name, fetched
 * from the documents' server, under a header (the empty item when none came). Tapping the host's
 * tab goes back to the top and fetches them again.
 */
class TemplateCreationFeedFragment : Fragment(), ScrollToTopHost {

    /** The feed's response: `data.templates` (token, name, type), whether more follow and where. */
    private class FeedParser(cacheEnabled: Boolean, cacheKey: String) : BaseTemplateParser(cacheEnabled = cacheEnabled, cacheKey = cacheKey) {
        /**
         * A null data gives no templates, no more pages and a null cursor; entries that are not
         * objects are dropped, and a missing field reads as "" or 0. For example, [{...}, 5,
         * {...}] gives two templates.
         */
        override fun parseData(data: JSONObject?): TemplateGroupTab {
            val list = data?.optJSONArray("templates")
            val templates = (0 until (list?.length() ?: 0)).mapNotNull { list?.optJSONObject(it) }
                .map { TemplateV4(it.optString("obj_token"), it.optString("name"), it.optInt("obj_type")) }
            // groupId comes from the base parser; when data is present, a missing cursor reads as
            // "" rather than null.
            return TemplateGroupTab(groupId, templates, data?.optBoolean("has_more") ?: false, false, data?.optString("cursor"), null)
        }
    }

    private class FeedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Replaced whole by show(), which then redraws every row.
         */
        var items: List<TemplateItem> = emptyList()

        override fun getItemCount() = items.size

        /**
         * The view type is the ordinal of the item's TemplateShowCardType, which
         * onCreateViewHolder compares against.
         */
        override fun getItemViewType(position: Int) = items[position].getTemplateShowType()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == TemplateShowCardType.SHOW_CARD_TYPE_NORMAL.ordinal) {
                return TemplateViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.template_feed_item, parent, false))
            }
            // Every type other than normal is drawn as a TextView: the header when the type is
            // head, the empty message otherwise.
            val head = viewType == TemplateShowCardType.SHOW_CARD_TYPE_HEAD.ordinal
            val dp = parent.resources.displayMetrics.density
            val text = TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // The header gets 12dp above and below and the empty row gets 48dp; at density 3
                // that is 36 px and 144 px.
                val vertical = ((if (head) 12 else 48) * dp).toInt()
                setPadding((16 * dp).toInt(), vertical, (16 * dp).toInt(), vertical)
                if (head) {
                    textSize = 18f
                    setTypeface(typeface, Typeface.BOLD)
                    setTextColor(0xFF1F2329.toInt())
                } else {
                    gravity = Gravity.CENTER
                    textSize = 14f
                    setTextColor(0xFF646A73.toInt())
                }
            }
            // ViewHolder is abstract, so an empty subclass wraps the text view.
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Binding goes by the item's class and casts the holder, so an item's class must agree
            // with the show type it reported; any class other than a template or a header shows
            // the empty message.
            when (val item = items[position]) {
                is TemplateV4 -> (holder as TemplateViewHolder).apply {
                    // The first template follows the header, with no line above it.
                    topView.visibility = if (position <= 1) View.GONE else View.VISIBLE
                    nameView.text = item.name
                }
                is HeadTemplateItem -> (holder.itemView as TextView).text = item.text
                else -> (holder.itemView as TextView).setText(R.string.template_feed_empty)
            }
        }
    }

    /**
     * Kept with the fragment, so the items survive the view being destroyed and recreated.
     */
    private val adapter = FeedAdapter()
    private var list: RecyclerView? = null
    /**
     * The running request, disposed before a new one starts and when the view goes away.
     */
    private var loading: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@TemplateCreationFeedFragment.adapter
            // Rows may scroll into the top padding instead of being clipped at its edge.
            clipToPadding = false
            setPadding(0, arguments?.getInt(ARG_TOP_PADDING) ?: 0, 0, 0)
            list = this
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each newly created view fetches the feed again.
        load()
    }

    override fun onDestroyView() {
        // Stops a pending reply from reaching show() after the view is gone.
        loading?.dispose()
        list = null
        super.onDestroyView()
    }

    override fun scrollToTopAndRefresh(isScrollToTop: Boolean) {
        // The list scrolls only when asked to, but the feed always reloads.
        if (isScrollToTop) list?.scrollToPosition(0)
        load()
    }

    /** Asks the server for the feed the arguments describe; a failed request shows the empty item. */
    private fun load() {
        val args = arguments ?: Bundle()
        // The bot id also names the cache key, so each bot has its own cached feed.
        val botId = args.getString("argBotId").orEmpty()
        val request = NetService.GetRequest(FEED_PATH)
            .addParam("bot_id", botId)
            .addParam("conversation_id", args.getString("argConversationId").orEmpty())
            .addParam("chat_type", args.getString("arg_chat_type").orEmpty())
            .addParam("recommend_type", args.getInt("key_creation_recommend_type").toString())
            .addParam("recommend_from", args.getString("recommend_from").orEmpty())
            .addParam("action_bar_template_id", args.getInt("action_bar_template_id").toString())
        val parser = FeedParser(args.getBoolean("key_creation_use_cache"), "template_feed_$botId")
        // Cancels the previous request so that a slower, older reply cannot overwrite a newer one.
        loading?.dispose()
        loading = KoinJavaComponent.get<NetService>(NetService::class.java).create(parser).request(request)
            .onErrorReturn {
                BearLogger.errorTaggedWithThrowable(TAG, "load()...err", it)
                TemplateGroupTab(GROUP_ID, null, false, false, null, it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { show(it) }
    }

    private fun show(tab: TemplateGroupTab) {
        // Null templates become an empty list; the title comes from the string resources.
        val data = TemplateListData(getString(R.string.template_feed_title), tab.hasMore, tab.templates.orEmpty().toMutableList())
        adapter.items = data.toItems()
        adapter.notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "TemplateCreationFeed"
        private const val FEED_PATH = "/space/api/platform/template/recommend_list/"
        private const val ARG_TOP_PADDING = "key_template_list_top_padding"
        /**
         * The group id of the tab made for a failed request.
         */
        private const val GROUP_ID = 2
    }
}
