/*
 * Shows the saved translation history in a RecyclerView and lets the user copy or delete entries.
 * Entries are kept as one JSON array string under the key "list" in a private SharedPreferences
 * file also named "list". saveHistory appends to it from anywhere through the application context,
 * getList reads it on each resume on an IO thread, and saveList rewrites it after a delete.
 * onAttach must run before getList or saveList, since it sets listSP. The in-memory textList is
 * newest first, the reverse of the stored order.
 */
package app.camera

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.translate.BaseFragment
import app.translate.TextItem
import app.translate.TranslationHistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import text.advert.AdManager
import text.advert.application
import translate.text.voice.ocr.hellotranslator.android.R
import ui.binding.CardGridBinding
import ui.binding.ListFragmentBinding

class ListFragment : BaseFragment() {

    private lateinit var vb: ListFragmentBinding
    private lateinit var listSP: SharedPreferences

    private val adapter = ListAdapter()
    private val textList = ArrayList<TranslationHistoryItem>()

    companion object {
        // Appends one entry at the end of the stored array, so that array stays oldest first. A
        // missing key starts from "[]". Every call reads and rewrites the whole string, and any
        // exception is swallowed so nothing is written.
        fun saveHistory(history: TranslationHistoryItem) {
            val listPrefs = application.getSharedPreferences("list", Context.MODE_PRIVATE)
            val listString = listPrefs.getString("list", "[]")
            try {
                val json = JSONArray(listString)

                val item = JSONObject()
                item.put("text", history.sourceText)
                item.put("result", history.translatedText)
                item.put("time", history.timestamp)
                item.put("textItem", history.sourceLanguage)
                item.put("resultItem", history.targetLanguage)

                json.put(item)

                listPrefs.edit().putString("list", json.toString()).apply()
            } catch (e: Exception) {}
        }

        fun newInstance() = ListFragment()
    }

    /**
     * Loads the stored array into textList. A missing key leaves both the list and the adapter
     * untouched.
     */
    private suspend fun getList() {
        val listString = listSP.getString("list", null)
        if (listString != null) {
            // Parsed into a new list, so the adapter's list is only changed on the main thread. A
            // malformed stored string leaves it empty or partly filled; the adapter is still
            // notified either way.
            val items = ArrayList<TranslationHistoryItem>()
            try {
                val json = JSONArray(listString)
                if (json.length() > 0) {
                    // Newest entries are stored last, so read them in reverse
                    for (i in json.length() - 1 downTo 0) {
                        // Each element is read back as a string and parsed again. If a field is
                        // missing, the catch ends the loop but keeps the entries already read. For
                        // example, in an array of three where index 1 lacks "time", only index 2
                        // (the newest) is added.
                        val item = JSONObject(json.getString(i))
                        items.add(
                            TranslationHistoryItem(
                                item.getString("text"),
                                item.getString("result")
                            ).also {
                                it.timestamp = item.getLong("time")
                                it.sourceLanguage = item.getInt("textItem")
                                it.targetLanguage = item.getInt("resultItem")
                            })
                    }
                }
            } catch (e: Exception) {}

            withContext(Dispatchers.Main) {
                textList.clear()
                textList.addAll(items)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Overwrites the stored array with textList and is called after a delete. An empty textList
     * stores "[]".
     */
    private fun saveList() {
        val listString = listSP.getString("list", "[]")
        try {
            // Rebuilt from textList in reverse, so the stored array stays oldest first, as
            // saveHistory writes it.
            val json = JSONArray()

            for (historyItem in textList.reversed()) {
                val item = JSONObject()
                item.put("text", historyItem.sourceText)
                item.put("result", historyItem.translatedText)
                item.put("time", historyItem.timestamp)
                item.put("textItem", historyItem.sourceLanguage)
                item.put("resultItem", historyItem.targetLanguage)

                json.put(item)
            }

            listSP.edit().putString("list", json.toString()).apply()
        } catch (e: Exception) {}
    }

    override fun onResume() {
        super.onResume()

        // Starts a new load on every resume, so entries saved through saveHistory while the user
        // was away show up on return. The coroutine belongs to lifecycleScope and is cancelled
        // with the fragment's lifecycle.
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.IO) {
                getList()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.recyclerView.adapter = adapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Set here so listSP exists before the first load in onResume and before any delete calls
        // saveList.
        listSP = context.getSharedPreferences("list", Context.MODE_PRIVATE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Use this instead of passed inflater
        vb = ListFragmentBinding.inflate(layoutInflater, container, false)
        return vb.root
    }

    inner class ListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int { return textList.size }
        /**
         * Runs on every rebind and replaces both click listeners each time, so a recycled view
         * never keeps an older entry's handlers.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val translationHistoryItem = textList[position]

            val view = CardGridBinding.bind(holder.itemView)

            // bind data
            view.textView.text = translationHistoryItem.sourceText
            view.textOtherText.text = translationHistoryItem.translatedText

            // The stored language ints are turned into display names by
            // TextItem.Companion.createItem.
            val textItem = TextItem.Companion.createItem(translationHistoryItem.sourceLanguage)
            view.itemText.text = textItem.languageName

            val otherTextItem = TextItem.Companion.createItem(translationHistoryItem.targetLanguage)
            view.itemOtherText.text = otherTextItem.languageName

            view.buttonText.setOnClickListener {
                AdManager.show(null, requireActivity())
                // Joins the two texts with no separator, so "Hello" and "Hola" are copied as
                // "HelloHola".
                copyToClipboard(translationHistoryItem.sourceText + translationHistoryItem.translatedText)
            }
            // The position is read when the click happens, not when binding, so it accounts for
            // earlier removals. On a detached holder it is -1, removeAt throws, and
            // onDeleteClick's catch ignores the click.
            view.buttonDelete.setOnClickListener { onDeleteClick(holder.adapterPosition) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_text_record, parent, false)

            return ViewHolder(view)
        }

        /**
         * Removes the entry from memory first, then notifies the RecyclerView so the removal
         * animates, and only then persists the shortened list.
         */
        private fun onDeleteClick(position: Int) {
            try {
                textList.removeAt(position)
                notifyItemRemoved(position)
                saveList()
            } catch (e: Exception) {}
        }

        /**
         * Adds nothing to the base holder. onBindViewHolder binds its root through CardGridBinding
         * on each bind.
         */
        inner class ViewHolder(root: View) : RecyclerView.ViewHolder(root)
    }
}
