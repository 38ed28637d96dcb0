/*
 * Shows a full-screen, non-cancellable prompt whose message depends on tipType: 1 gives the IP and
 * DNS protection text, and any other value gives the slow-download text. onCreate inflates the
 * binding, sets the text, makes the window transparent and full-screen, and wires the two buttons.
 * The close icon only dismisses. The connect button loads TipState's ad, dismisses, then runs the
 * listener stored by setConfirmListener. That listener is read at tap time, so one set after show
 * still takes effect.
 */
package app.camera;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import text.advert.TipState;

import ui.binding.VGuideBinding;

public final class ConnectTipDialog extends AppCompatDialog {
    /**
     * Picks the message once in onCreate and is fixed at construction, so a different text needs a
     * new dialog.
     */
    private final int tipType;

    /**
     * Assigned in onCreate, and every later use reads it from here, so nothing may touch it before
     * the dialog is created.
     */
    private VGuideBinding binding;

    private Function0<Unit> confirmListener;

    /**
     * tipType is stored as given; only the value 1 is singled out in onCreate.
     */
    public ConnectTipDialog(Context context, int i) {
        super(context);
        this.tipType = i;
    }

    // Default-argument constructor: tipType falls back to 1 when bit 2 of the mask is set
    public ConnectTipDialog(Context context, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? 1 : i);
    }

    /**
     * Bound to the close icon; it dismisses without loading the ad or running the listener.
     */
    private static final void onCancelClick(ConnectTipDialog connectTipDialog, View view) {
        connectTipDialog.dismiss();
    }

    private static final void onConfirmClick(ConnectTipDialog connectTipDialog, View view) {
        // Loads TipState's ad and dismisses before running the listener, so the listener always
        // runs with the dialog already gone.
        TipState.instance.load(null, false);
        connectTipDialog.dismiss();
        Function0<Unit> function0 = connectTipDialog.confirmListener;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Holds only one listener; a later call replaces it. With none set, confirm just loads the ad
     * and dismisses.
     */
    public final void setConfirmListener(Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(function0, "block");
        this.confirmListener = function0;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        VGuideBinding inflate = VGuideBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        // Example: new ConnectTipDialog(ctx, 1) shows the protection text, while 0, 2 or any other
        // value shows the download text.
        if (this.tipType == 1) {
            if (inflate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                inflate = null;
            }
            inflate.contentText.setText("One tap to protected your IP and DNS！");
        } else {
            if (inflate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                inflate = null;
            }
            inflate.contentText.setText("Download slow! Connect the proxy to speed up！Go");
        }
        VGuideBinding vGuideBinding = this.binding;
        if (vGuideBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            vGuideBinding = null;
        }
        setContentView(vGuideBinding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // Transparent, so only the layout's own background is visible.
            window.setBackgroundDrawable(new ColorDrawable(window.getContext().getResources().getColor(android.R.color.transparent)));
        }
        Window window2 = getWindow();
        if (window2 != null) {
            WindowManager.LayoutParams attributes = window2.getAttributes();
            // The window fills the screen in both directions.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            window2.setAttributes(attributes);
            window2.setBackgroundDrawable(new ColorDrawable(window2.getContext().getResources().getColor(android.R.color.transparent)));
        }
        // Neither a back press nor an outside touch closes it, so the close icon and the connect
        // button are the only ways out the dialog itself offers.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        VGuideBinding vGuideBinding2 = this.binding;
        if (vGuideBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            vGuideBinding2 = null;
        }
        // Wired here rather than in the constructor because the binding only exists after
        // inflation in onCreate.
        vGuideBinding2.closeIcon.setOnClickListener(view -> ConnectTipDialog.onCancelClick(this, view));
        VGuideBinding vGuideBinding3 = this.binding;
        if (vGuideBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            vGuideBinding3 = null;
        }
        vGuideBinding3.connectButton.setOnClickListener(view -> ConnectTipDialog.onConfirmClick(this, view));
    }
}
