/*
 * A dialog that cannot be cancelled and shows an indeterminate circular progress indicator, with
 * one static flag recording whether a loading dialog is on screen. show() turns off back-press and
 * outside-touch cancelling before displaying the dialog, then sets the flag, and dismiss() clears
 * it. The companion reads the same flag.
 */
package app.translate;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import kotlin.jvm.internal.DefaultConstructorMarker;

import translate.text.voice.ocr.hellotranslator.android.R;

public final class LoadingDialog extends Dialog {
    /**
     * There is one flag for all instances, not one per dialog.
     */
    private static boolean visible;
    public static final LoadingDialogCompanion Companion = new LoadingDialogCompanion(null);

    public LoadingDialog(Context context) {
        super(context);
    }

    public static final boolean isVisible() {
        return visible;
    }

    @Override
    public void dismiss() {
        // A dialog that was never shown, or is already dismissed, leaves the flag untouched.
        if (isShowing()) {
            super.dismiss();
            visible = false;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before the indicator can be looked up by id.
        setContentView(R.layout.text_loading);
        ((CircularProgressIndicator) findViewById(R.id.progress_circular)).setIndeterminate(true);
    }

    @Override
    public void show() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        super.show();
        visible = true;
    }

    public static final class LoadingDialogCompanion {
        private LoadingDialogCompanion() {
        }

        public LoadingDialogCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isVisible() {
            return LoadingDialog.isVisible();
        }
    }
}
