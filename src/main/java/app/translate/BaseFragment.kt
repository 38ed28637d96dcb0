/*
 * Base fragment offering subclasses shared helpers: dimming a view and toggling its clickability,
 * copying text to the clipboard with a toast, and a toast when a permission rationale is due. A
 * LoadingDialog is built in onCreate, so dialog is usable only from then on.
 */
package app.translate

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import translate.text.voice.ocr.hellotranslator.android.R

open class BaseFragment : Fragment() {

    private fun enableClicks(v: View) {
        v.isClickable = true
    }

    private fun disableClicks(v: View) {
        v.isClickable = false
    }

    fun fadeView(isEnable: Boolean, v: View) {
        if (isEnable)
            // Clickability changes only in the end action, so a fading view keeps its old
            // clickability until the animation finishes.
            v.animate().alpha(1F).withEndAction { run { enableClicks(v) } }.start()
        else
            v.animate().alpha(0.5F).withEndAction { run { disableClicks(v) } }.start()
    }

    fun copyToClipboard(text: String) {
        val activity = activity
        // A detached fragment has no activity, so nothing is copied and no toast shows.
        if (activity == null)
            return

        val myClipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val myClip =
            ClipData.newPlainText(activity.getString(R.string.app_name), text)
        myClipboard.setPrimaryClip(myClip)
        Toast.makeText(activity, activity.getString(R.string.copied), Toast.LENGTH_SHORT)
            .show()
    }

    fun showPermissionRationale(permission: String) {
        // The toast shows only after an earlier denial, when the system asks for a rationale.
        if (shouldShowRequestPermissionRationale(permission))
            Toast.makeText(context, R.string.denied, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext throws if the fragment is not attached, but onCreate runs after
        // attachment.
        dialog = LoadingDialog(requireContext())
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Reading this before onCreate throws UninitializedPropertyAccessException, since it is
     * lateinit.
     */
    lateinit var dialog: LoadingDialog
}
