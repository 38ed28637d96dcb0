/*
 * A camera screen that gets a photo either from a CameraX capture of the back camera or from a
 * gallery pick, shows it as a preview, and then runs on-device text recognition on it. A tap on
 * the capture button checks the camera permission and calls takePicture, which binds the camera
 * first if needed. The saved uri goes to processUri, which runs an ad load and show before
 * showPreview. showPreview turns the capture button into a recognize button, and recognizeText
 * posts the found text to MainActivity.secondaryTextLiveData before resetPreview restores the
 * capture state. The imageCapture use case, the cameraBound and firstResume flags and the
 * inherited dialog are shared by all these steps.
 */
package app.camera

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.fenbelix.text.MainActivity
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import text.advert.AdListener
import text.advert.AdvertHost
import translate.text.voice.ocr.hellotranslator.android.R
import ui.binding.FragmentCameraBinding
import app.translate.BaseFragment

class CameraFragment : BaseFragment() {

    /**
     * Set in onCreateView, so every view access must come after it.
     */
    private lateinit var binding: FragmentCameraBinding
    /**
     * Created once with the fragment and passed to every bind, so a capture uses whichever bind
     * last succeeded.
     */
    private val imageCapture: ImageCapture = ImageCapture.Builder().build()

    /**
     * Read by takePicture and onViewCreated to decide whether a bind must happen first.
     */
    private var cameraBound = false
    /**
     * Limits the permission check and the first camera start in onResume to the first resume of
     * this instance.
     */
    private var firstResume = true

    private val galleryLauncher =
        registerForActivityResult(PickImageContract()) { result ->
            onGalleryResult(result)
        }

    /**
     * Used from the capture button: on grant it only starts the camera, so the user must tap again
     * to capture. On denial it also shows a toast.
     */
    private val cameraPermissionToastLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onCameraPermissionResult(granted)
        }

    /**
     * Used from the first onResume. Its denial only shows the placeholder, with no toast.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onPermissionResult(granted)
        }

    /**
     * Kept as a field so resetPreview can put back the capture action after showPreview has
     * swapped in the recognize action.
     */
    private val cameraClickListener = View.OnClickListener { onCameraButtonClick(it) }

    /**
     * Runs on the main executor given in takePicture. A success passes the saved uri on to the ad
     * and preview flow.
     */
    private val captureCallback = object : ImageCapture.OnImageSavedCallback {
        override fun onImageSaved(output: ImageCapture.OutputFileResults) {
            processUri(output.savedUri)
            dialog.dismiss()
        }

        // A failed capture only closes the dialog: no message is shown and the preview stays
        // unchanged.
        override fun onError(exc: ImageCaptureException) {
            dialog.dismiss()
        }
    }

    private fun takePicture() {
        dialog.show()
        // The block waits until the fragment is at least started. The 300 ms delay is paid only
        // when no bind has succeeded yet.
        lifecycleScope.launchWhenStarted {
            if (!cameraBound) {
                startCamera()
                // give the camera time to bind before capturing
                delay(300)
            }

            // Every capture writes the same file name, so each photo overwrites the last one.
            val photoFile = File(
                createOutputDirectory(),
                "text.jpeg"
            )

            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

            imageCapture.takePicture(
                outputOptions,
                ContextCompat.getMainExecutor(requireContext()),
                captureCallback
            )
        }
    }

    /**
     * Uses a "text" folder inside the first external media dir, creating it if needed. It falls
     * back to internal filesDir when there is no such dir or the folder still does not exist after
     * mkdirs.
     */
    private fun createOutputDirectory(): File {
        val mediaDir =
            requireActivity().externalMediaDirs.firstOrNull()
                ?.let { File(it, "text").apply { mkdirs() } }
        return if (mediaDir != null && mediaDir.exists()) mediaDir else requireContext().filesDir
    }

    private fun startCamera() {
        // The placeholder is hidden at once, before the provider is ready. A failed bind shows it
        // again.
        binding.placeholder.isVisible = false
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener(
            { bindCamera(cameraProviderFuture) },
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    private fun bindCamera(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        try {
            val cameraProvider = cameraProviderFuture.get()
            // Clears earlier bindings first, so a rebind for a new view does not bind the same use
            // cases twice.
            cameraProvider.unbindAll()
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(binding.previewView.surfaceProvider)
            }
            // Bound to the fragment's own lifecycle, not the view's, so the camera outlives a view
            // that is destroyed while the fragment stays.
            cameraProvider.bindToLifecycle(
                this,
                cameraSelector,
                preview,
                imageCapture
            )
            // Set only after a successful bind. A failure shows the placeholder and leaves the flag
            // false, so the next capture tries to bind again.
            cameraBound = true
        } catch (_: Exception) {
            showPlaceholder()
        }
    }

    private fun recognizeText(button: FloatingActionButton, uri: Uri, view: View) {
        try {
            dialog.show()
            // Starts an ad load without a listener while recognition runs.
            AdvertHost.instance.load()
            lifecycleScope.launch(Dispatchers.Default) {
                // A failed read is caught here: the outer catch does not see the coroutine's errors.
                val image = try {
                    FirebaseVisionImage.fromFilePath(button.context, uri)
                } catch (e: IOException) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) { resetPreview() }
                    return@launch
                }
                // Task listeners added without an executor run on the main thread, so
                // dismissAndDeliver may touch the dialog, views and LiveData there.
                val client = FirebaseVision.getInstance().onDeviceTextRecognizer

                client.processImage(image)
                    .addOnSuccessListener {
                        // A failed recognition still dismisses the dialog and resets the preview.
                        // It leaves the earlier secondaryTextLiveData value in place.
                        dismissAndDeliver(it.text)
                    }
                    .addOnFailureListener {
                        dismissAndDeliver(null)
                    }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            resetPreview()
        }
    }

    private fun dismissAndDeliver(text: String?) {
        dialog.dismiss()
        deliverResult(text)
    }

    /**
     * An empty string is not null, so a photo with no text found sets the stored text to "".
     */
    private fun deliverResult(text: String?) {
        // A null result never clears the stored text.
        text?.let {
            MainActivity.secondaryTextLiveData.value = text
        }
        resetPreview()
    }

    /**
     * Only shows the placeholder. startCamera is the one that hides it again.
     */
    private fun showPlaceholder() {
        with(binding) {
            placeholder.isVisible = true
        }
    }

    private fun showPreview(uri: Uri?) {
        // The dialog is closed even for a null uri, which ends the flow started in processUri.
        dialog.dismiss()
        uri ?: return
        with(binding) {
            with(captureButton) {
                backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.blue))
                background = DrawableCompat.wrap(background).apply {
                    DrawableCompat.setTint(this, resources.getColor(R.color.blue))
                }
                setImageResource(R.mipmap.ic_camera_right)
                // While the preview is up, the capture button recognizes text in this uri instead
                // of taking a photo.
                setOnClickListener {
                    recognizeText(this, uri, it)
                }
            }
            // Every photo is saved under the same uri, so neither cache may serve an earlier one.
            Glide.with(this@CameraFragment)
                .load(uri)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(previewImage)
            previewImage.isVisible = true
            galleryButton.isVisible = false
            closeButton.isVisible = true
        }
    }

    /**
     * Undoes showPreview: white tint, no icon, the capture listener back, and the preview image
     * cleared and hidden. It runs after recognition, on close and when the view is destroyed.
     */
    private fun resetPreview() {
        dialog.dismiss()
        with(binding) {
            with(captureButton) {
                backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.white_alpha))
                background = DrawableCompat.wrap(background).apply {
                    DrawableCompat.setTint(this, resources.getColor(R.color.white))
                }
                setImageDrawable(null)
                setOnClickListener(cameraClickListener)
            }
            previewImage.setImageURI(null)
            previewImage.isVisible = false
            galleryButton.isVisible = true
            closeButton.isVisible = false
        }
    }

    /**
     * Without permission, the rationale is shown and the permission is requested. No photo is
     * taken in that tap even if the user grants it.
     */
    private fun onCameraButtonClick(view: View) {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            takePicture()
        } else {
            showPermissionRationale(Manifest.permission.CAMERA)
            cameraPermissionToastLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun onCloseClick(view: View) {
        resetPreview()
    }

    private fun onGalleryClick(view: View) {
        // The picker is launched with no input. Its result is handled in onGalleryResult.
        galleryLauncher.launch(null)
    }

    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            startCamera()
        } else {
            showPlaceholder()
        }
    }

    private fun onCameraPermissionResult(granted: Boolean) {
        if (granted) {
            startCamera()
        } else {
            showPlaceholder()
            Toast.makeText(context, R.string.denied, Toast.LENGTH_SHORT).show()
        }
    }

    private fun onGalleryResult(result: PickResult) {
        // A cancelled or failed pick is ignored, and no dialog is shown.
        if (result.resultCode == Activity.RESULT_OK) {
            processUri(result.uri)
        }
    }

    private fun processUri(uri: Uri?) {
        dialog.show()
        // The preview is shown only after the ad flow: on a failed load, on no fill, or after the
        // loaded ad has been shown and dismissed. A null uri then shows nothing, because
        // showPreview returns early.
        // The load waits for the resume, so that the preload in onResume (after a pick from the
        // gallery) cannot take the place of this listener while a load is under way.
        lifecycleScope.launchWhenResumed {
            AdvertHost.instance.load(
                AdListener(
                    onLoaded = {
                        lifecycleScope.launchWhenResumed {
                            dialog.dismiss()

                            AdvertHost.instance.show(
                                AdListener(onClosed = {
                                    showPreview(uri)
                                }),
                                activity
                            )
                        }
                    },
                    onFailed = {
                        showPreview(uri)
                    },
                    onNoFill = {
                        showPreview(uri)
                    }
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the preview and closes the dialog as the view goes away, using the old binding
        // one last time.
        resetPreview()
    }

    override fun onResume() {
        super.onResume()
        // An ad is preloaded on every resume, not just the first.
        AdvertHost.instance.load()
        if (firstResume) {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if (!cameraBound) {
                    startCamera()
                }
            } else {
                showPermissionRationale(Manifest.permission.CAMERA)
                // Cleared so that a capture made before any successful bind goes through
                // startCamera first.
                cameraBound = false
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
        firstResume = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view needs the preview bound to its own surface again.
        if (cameraBound) startCamera()
        with(binding) {
            // The capture button starts with the shared capture listener, which resetPreview
            // restores later.
            captureButton.setOnClickListener(cameraClickListener)
            closeButton.setOnClickListener { onCloseClick(it) }
            galleryButton.setOnClickListener { onGalleryClick(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's layoutInflater and does not attach the view to the
        // container. The fragment manager adds the returned root.
        binding = FragmentCameraBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    companion object Factory {
        /**
         * Builds the fragment with no arguments bundle, so there is no saved state for it to read.
         */
        fun newInstance(): CameraFragment {
            return CameraFragment()
        }
    }
}
