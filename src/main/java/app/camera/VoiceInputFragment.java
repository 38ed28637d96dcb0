/*
 * Runs a speech-to-text screen with one mic button that cycles through three states: idle,
 * listening and processing. A tap in idle checks the record-audio permission, picks a recognition
 * service in startRecognition and starts listening with this fragment as the RecognitionListener.
 * Partial and final results both put the top hypothesis in the transcript. End of speech, or a tap
 * while listening, moves to processing, where the next tap posts the transcript to MainActivity's
 * shared LiveData and resets to idle; an error also resets. The mic listener is swapped in each
 * state, and the send and reset buttons copy or clear the transcript.
 */
package app.camera;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenbelix.text.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.translate.BaseFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import text.advert.ListeningState;

import translate.text.voice.ocr.hellotranslator.android.R;

import ui.binding.VoiceInputBinding;

public final class VoiceInputFragment extends BaseFragment implements RecognitionListener {

    public static final VoiceInputFragmentCompanion Companion = new VoiceInputFragmentCompanion(null);
    /**
     * Set in onCreateView; getVb throws if it is read before that.
     */
    private VoiceInputBinding binding;
    /**
     * True only until the first onResume, which uses it to ask for the mic permission once per
     * fragment instance.
     */
    private boolean firstResume;

    /**
     * Replaced by each startRecognition that finds a service, with the previous one destroyed
     * first; also destroyed in onDestroyView.
     */
    private SpeechRecognizer speechRecognizer;
    /**
     * Kept so onDestroyView can cancel the endless rotation.
     */
    private ObjectAnimator waveAnimator;

    /**
     * Both launchers are registered in the constructor, because the Activity Result API requires
     * registration before the fragment is created.
     */
    private ActivityResultLauncher<String> micPermissionLauncher;
    private ActivityResultLauncher<String> resumePermissionLauncher;
    /**
     * A single instance, reused by onViewCreated and resetUi to restore the idle behaviour of the
     * mic button.
     */
    private final View.OnClickListener micClickListener = view -> VoiceInputFragment.onMicClick(this, view);

    private final VoiceInputBinding getVb() {
        VoiceInputBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
        }
        return binding;
    }

    private final void onPermissionDenied() {
    }

    /**
     * Used in the processing state: it publishes the transcript, then returns to idle, which also
     * clears the transcript.
     */
    private static final void onSubmitClick(VoiceInputBinding voiceInputBinding, VoiceInputFragment voiceInputFragment, View view) {
        MainActivity.Companion.getPrimaryTextLiveData().setValue(voiceInputBinding.transcriptText.getText().toString());
        voiceInputFragment.resetUi();
    }

    /**
     * Enters the listening state: blue button with the media icon, the wave visible, and a tap
     * that ends the session early.
     */
    private final void showListeningUi() {
        ListeningState.instance.load(null, false);
        VoiceInputBinding vb = getVb();
        vb.waveView.setVisibility(View.VISIBLE);
        vb.resetView.start();

        vb.micButton.setBackgroundTintList(ColorStateList.valueOf(vb.micButton.getResources().getColor(R.color.blue)));
        vb.micButton.setImageResource(R.mipmap.ic_text_media);
        vb.micButton.setImageTintList(ColorStateList.valueOf(vb.micButton.getResources().getColor(R.color.white)));

        vb.micButton.setOnClickListener(view -> {
            SpeechRecognizer speechRecognizer = this.speechRecognizer;
            if (speechRecognizer != null) {
                speechRecognizer.stopListening();
            }
            if (speechRecognizer != null) {
                speechRecognizer.cancel();
            }
            // The cancelled session sends no more callbacks, so the transcript so far is offered
            // for submitting here.
            showProcessingUi();
        });
    }

    /**
     * Processing state: the wave is hidden, the icon changes, an ad is shown and the next mic tap
     * submits. It is reached both from onEndOfSpeech and from a manual stop.
     */
    private final void showProcessingUi() {
        VoiceInputBinding vb = getVb();
        vb.waveView.setVisibility(View.GONE);
        vb.resetView.start();
        vb.micButton.setBackgroundTintList(ColorStateList.valueOf(vb.micButton.getResources().getColor(R.color.blue)));
        vb.micButton.setImageResource(R.mipmap.ic_camera_right);
        vb.micButton.setImageTintList(ColorStateList.valueOf(vb.micButton.getResources().getColor(R.color.white)));
        ListeningState.instance.show(null, requireContext());
        vb.micButton.setOnClickListener(view -> VoiceInputFragment.onSubmitClick(vb, this, view));
    }

    /**
     * Returns without starting when the setting is missing, empty or not a valid component name.
     * If no service matches the intent, an existing recognizer is reused as is, and nothing
     * happens when there is none.
     */
    private final void startRecognition() {
        ComponentName unflattenFromString;
        Activity activity = getActivity();
        // The setting's key comes from a string resource, and its value is parsed below as a
        // flattened component name of the form package/class.
        String string = Settings.Secure.getString(activity != null ? activity.getContentResolver() : null, getString(R.string.voice));

        if (string == null || string.length() == 0) {
            return;
        }
        if ((unflattenFromString = ComponentName.unflattenFromString(string)) == null) {
            return;
        }
        Activity activity2 = getActivity();
        if (activity2 != null) {
            PackageManager packageManager = activity2.getPackageManager();
            if (packageManager != null) {
                Intent intent = new Intent("android.speech.RecognitionService");
                // MATCH_ALL turns off platform filtering of the matched services.
                Iterable<ResolveInfo> queryIntentServices = packageManager.queryIntentServices(intent, PackageManager.MATCH_ALL);
                if (queryIntentServices != null) {
                    Iterator<ResolveInfo> iterator = queryIntentServices.iterator();
                    while (iterator.hasNext()) {
                        // Example: for services A, B and C where B is in the configured package, A
                        // is skipped, B gets the default recognizer and the loop stops; with no
                        // match, C gets an explicit one.
                        ServiceInfo serviceInfo = iterator.next().serviceInfo;
                        // The service of the configured package decides, else the last listed
                        // one. It gets the default recognizer when its package matches the
                        // configured one, otherwise an explicit binding to that service. The
                        // recognizer it replaces is released.
                        boolean configured = Intrinsics.areEqual(serviceInfo.packageName, unflattenFromString.getPackageName());
                        if (!configured && iterator.hasNext()) {
                            continue;
                        }
                        if (this.speechRecognizer != null) {
                            this.speechRecognizer.destroy();
                        }
                        this.speechRecognizer = configured ? SpeechRecognizer.createSpeechRecognizer(getContext()) : SpeechRecognizer.createSpeechRecognizer(getContext(), new ComponentName(serviceInfo.packageName, serviceInfo.name));
                        break;
                    }
                }
            }
        }
        // Read again because the loop may have replaced the field.
        SpeechRecognizer speechRecognizer = this.speechRecognizer;

        if (speechRecognizer != null) {
            // The UI switches before listening starts, so a tap right away already stops the
            // session.
            showListeningUi();

            Intent intent1 = new Intent("android.speech.action.RECOGNIZE_SPEECH");
            // Partial results make onPartialResults refresh the transcript while the user is still
            // speaking.
            intent1.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
            intent1.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
            speechRecognizer.setRecognitionListener(this);
            speechRecognizer.startListening(intent1);
        }
    }

    private static final void onMicClick(VoiceInputFragment voiceInputFragment, View view) {
        // Without the permission the rationale is shown and the request launched, and a grant
        // starts recognition from onMicPermissionResult.
        if (ContextCompat.checkSelfPermission(voiceInputFragment.requireContext(), "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            voiceInputFragment.startRecognition();
        } else {
            voiceInputFragment.showPermissionRationale("android.permission.RECORD_AUDIO");
            voiceInputFragment.micPermissionLauncher.launch("android.permission.RECORD_AUDIO");
        }
    }

    /**
     * Copies whatever the transcript holds; the button itself is only faded in when there is text.
     */
    private static final void onSendClick(VoiceInputFragment voiceInputFragment, VoiceInputBinding voiceInputBinding, View view) {
        voiceInputFragment.copyToClipboard(voiceInputBinding.transcriptText.getText().toString());
    }

    private static final void onResetClick(VoiceInputFragment voiceInputFragment, View view) {
        voiceInputFragment.resetUi();
    }

    /**
     * Result of the prompt made on first resume: unlike onMicPermissionResult, a grant does not
     * start recognition and a refusal shows no toast.
     */
    private static final void onResumePermissionResult(VoiceInputFragment voiceInputFragment, Boolean bool) {
        if (bool) {
            return;
        }
        voiceInputFragment.onPermissionDenied();
    }

    private static final void onMicPermissionResult(VoiceInputFragment voiceInputFragment, Boolean bool) {
        // A grant starts recognition at once, so the user need not tap again; a refusal shows the
        // denied toast.
        if (bool == true) {
            voiceInputFragment.startRecognition();
        } else {
            voiceInputFragment.onPermissionDenied();
            Toast.makeText(voiceInputFragment.getContext(), R.string.denied, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Null or empty text fades the copy button out, and any other text fades it in. Example: null
     * leaves z true, so fadeView(false, ...) is called.
     */
    private final void updateTranscript(String str) {
        VoiceInputBinding vb = getVb();
        vb.transcriptText.setText(str);
        boolean z = true;
        if (str != null && str.length() != 0) {
            z = false;
        }
        AppCompatImageButton appCompatImageButton = vb.buttonText;
        fadeView(!z, appCompatImageButton);
    }

    /**
     * Returns to idle: clears the transcript, hides the wave, stops the reset view and restores
     * the permission-checking mic listener. The tint becomes a white background with a blue icon,
     * the reverse of the active states.
     */
    private final void resetUi() {
        VoiceInputBinding vb = getVb();
        updateTranscript(null);
        vb.waveView.setVisibility(View.GONE);
        vb.resetView.stop();
        // requireContext throws when the fragment is detached, and resetUi runs from recognizer
        // callbacks as well as from clicks.
        if (isAdded()) {
            ListeningState.instance.show(null, requireContext());
        }
        FloatingActionButton micButton = vb.micButton;
        micButton.setBackgroundTintList(ColorStateList.valueOf(vb.micButton.getResources().getColor(R.color.white)));
        vb.micButton.setImageResource(R.mipmap.ic_text_media);
        vb.micButton.setImageTintList(ColorStateList.valueOf(vb.micButton.getResources().getColor(R.color.blue)));
        vb.micButton.setOnClickListener(this.micClickListener);
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onBufferReceived(byte[] bArr) {
    }

    /**
     * Only the UI moves to processing here; the recognizer keeps running, and final results still
     * arrive through onResults.
     */
    @Override
    public void onEndOfSpeech() {
        showProcessingUi();
    }

    /**
     * Any error code returns to idle and discards the transcript.
     */
    @Override
    public void onError(int i) {
        resetUi();
    }

    @Override
    public void onEvent(int i, Bundle bundle) {
    }

    /**
     * Partial and final bundles use the same results_recognition key, so one handler serves both.
     */
    @Override
    public void onPartialResults(Bundle bundle) {
        onResults(bundle);
    }

    @Override
    public void onReadyForSpeech(Bundle bundle) {
    }

    @Override
    public void onResults(Bundle bundle) {
        ArrayList<String> stringArrayList;
        String str = null;
        // Only the top hypothesis is shown. A missing bundle or an absent or empty result list
        // clears the transcript.
        if (!(bundle == null || (stringArrayList = bundle.getStringArrayList("results_recognition")) == null || stringArrayList.isEmpty())) {
            str = stringArrayList.get(0);
        }

        updateTranscript(str);
    }

    @Override
    public void onRmsChanged(float f) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // firstResume is cleared either way, so later resumes never prompt.
        if (this.firstResume && ContextCompat.checkSelfPermission(requireContext(), "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
            showPermissionRationale("android.permission.RECORD_AUDIO");
            this.resumePermissionLauncher.launch("android.permission.RECORD_AUDIO");
        }
        this.firstResume = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        SpeechRecognizer speechRecognizer = this.speechRecognizer;
        if (speechRecognizer != null) {
            speechRecognizer.stopListening();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching, because the container attaches the returned root.
        VoiceInputBinding inflate = VoiceInputBinding.inflate(getLayoutInflater(), viewGroup, false);
        this.binding = inflate;
        ConstraintLayout root = getVb().getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        VoiceInputBinding vb = getVb();
        // Rotates the wave view endlessly from 0 to 359 degrees. Between sessions it is hidden,
        // not stopped; it is cancelled with the view.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(vb.waveView, "rotation", 0.0f, 359.0f);
        ofFloat.setRepeatMode(ValueAnimator.RESTART);
        ofFloat.setRepeatCount(ValueAnimator.INFINITE);
        ofFloat.start();
        this.waveAnimator = ofFloat;
        // The send button copies the transcript, the reset view clears it, and the mic starts the
        // idle flow.
        vb.buttonText.setOnClickListener(view1 -> VoiceInputFragment.onSendClick(this, vb, view1));
        vb.resetView.setOnClickListener(view1 -> VoiceInputFragment.onResetClick(this, view1));
        vb.micButton.setOnClickListener(this.micClickListener);
    }

    /**
     * The recognizer is destroyed before the view goes, so it has no live session left to call
     * back into the released view.
     */
    @Override
    public void onDestroyView() {
        SpeechRecognizer speechRecognizer = this.speechRecognizer;
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        this.waveAnimator.cancel();
        super.onDestroyView();
    }

    /**
     * Registers both permission launchers at construction, where registration is allowed;
     * firstResume starts out true.
     */
    public VoiceInputFragment() {
        ActivityResultLauncher<String> registerForActivityResult = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback() {
            @Override
            public final void onActivityResult(Object obj) {
                VoiceInputFragment.onMicPermissionResult(VoiceInputFragment.this, (Boolean) obj);
            }

        });
        this.micPermissionLauncher = registerForActivityResult;

        ActivityResultLauncher<String> registerForActivityResult2 = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback() {
            @Override
            public final void onActivityResult(Object obj) {
                VoiceInputFragment.onResumePermissionResult(VoiceInputFragment.this, (Boolean) obj);
            }

        });
        this.firstResume = true;

        this.resumePermissionLauncher = registerForActivityResult2;
    }

    public static final class VoiceInputFragmentCompanion {
        private VoiceInputFragmentCompanion() {
        }

        /**
         * Takes no arguments; all state is set up by the constructor and the lifecycle methods.
         */
        public final VoiceInputFragment create() {
            return new VoiceInputFragment();
        }

        public VoiceInputFragmentCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

    }

}
