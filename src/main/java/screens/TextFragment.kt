/*
 * Runs the text page. MainActivity's companion LiveData supply the two language items and any
 * incoming text. The language rows and the swap icon write into CounterViewModel's counter, and
 * the begin button calls translate. translate checks through MainActivity that both language
 * models are ready and runs the Firebase translator on the source text. It then writes the result,
 * saves a history item and shows the TextAdSlot ad.
 */
package screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import app.camera.CounterViewModel
import app.camera.ListFragment
import app.translate.BaseFragment
import app.translate.TranslationHistoryItem
import com.fenbelix.text.MainActivity
import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage
import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslatorOptions
import text.advert.TextAdSlot
import ui.binding.MainFragmentBinding

/**
 * The text page: the two languages, the source text and its translation.
 */
class TextFragment : BaseFragment() {

    private lateinit var vb: MainFragmentBinding

    companion object {
        fun newInstance() = TextFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vb = MainFragmentBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers bound to viewLifecycleOwner stop when the view is destroyed, and LiveData
        // delivers its current value on observe, so the labels fill at once.
        MainActivity.primaryItemLiveData.observe(viewLifecycleOwner) { vb.itemText.text = it.languageName }
        MainActivity.secondaryItemLiveData.observe(viewLifecycleOwner) { vb.itemTextOther.text = it.languageName }
        // Voice and camera results land in the source text.
        MainActivity.primaryTextLiveData.observe(viewLifecycleOwner) { vb.edit.setText(it) }
        MainActivity.secondaryTextLiveData.observe(viewLifecycleOwner) { vb.edit.setText(it) }

        // -1 opens the source drawer, 1 the target drawer and 0 swaps the two languages.
        vb.linearLayout.setOnClickListener { CounterViewModel.Companion.counter.value = -1 }
        vb.linearOther.setOnClickListener { CounterViewModel.Companion.counter.value = 1 }
        vb.change.setOnClickListener { CounterViewModel.Companion.counter.value = 0 }

        // The button's first state is set here because doAfterTextChanged fires only on later
        // edits; clearing the field through buttonDelete then hides it again.
        fadeView(!vb.edit.text.isNullOrEmpty(), vb.beginButton)
        vb.edit.doAfterTextChanged { fadeView(!it.isNullOrEmpty(), vb.beginButton) }
        vb.beginButton.setOnClickListener { translate() }
        vb.buttonDelete.setOnClickListener {
            vb.edit.setText("")
            vb.editOther.text = ""
        }
        vb.buttonText.setOnClickListener { copyToClipboard(vb.edit.text.toString()) }
        vb.buttonTextOther.setOnClickListener { copyToClipboard(vb.editOther.text.toString()) }
    }

    /**
     * Source, target and text are captured before the async call, so the history item keeps the
     * languages and text of the request even if they change before the result arrives.
     */
    private fun translate() {
        val main = activity as? MainActivity ?: return
        // Returns silently when either language item has not been set yet.
        val source = MainActivity.primaryItemLiveData.value ?: return
        val target = MainActivity.secondaryItemLiveData.value ?: return
        // Each check toasts when it stops the translation.
        if (main.isItemDownloading(source) || main.isItemDownloading(target)) return
        if (!main.isItemDownloaded(source) || !main.isItemDownloaded(target)) return

        val text = vb.edit.text.toString()
        val options = FirebaseTranslatorOptions.Builder()
            .setSourceLanguage(source.languageId)
            .setTargetLanguage(target.languageId)
            .build()
        // The dialog from the base fragment is dismissed in both the success and the failure
        // listener, so it stays up only while the translation runs.
        dialog.show()
        FirebaseNaturalLanguage.getInstance().getTranslator(options).translate(text)
            .addOnSuccessListener { result ->
                dialog.dismiss()
                vb.editOther.text = result
                ListFragment.saveHistory(TranslationHistoryItem(text, result).apply {
                    sourceLanguage = source.languageId
                    targetLanguage = target.languageId
                })
                TextAdSlot.show(null, main)
            }
            .addOnFailureListener { e ->
                dialog.dismiss()
                Toast.makeText(main, e.message, Toast.LENGTH_SHORT).show()
            }
    }
}
