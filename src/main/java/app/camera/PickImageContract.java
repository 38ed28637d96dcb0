package app.camera;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PickImageContract extends ActivityResultContract<Unit, PickResult> {
    @Override
    public Intent createIntent(Context context, Unit unit) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent type = new Intent("android.intent.action.PICK").setType("image/*");
        Intrinsics.checkNotNullExpressionValue(type, "Intent(Intent.ACTION_PICK).setType(\"image/*\")");
        return type;
    }

    @Override
    public PickResult parseResult(int i, Intent intent) {
        // The result code is passed through unchecked, so a cancelled pick still yields a
        // PickResult; callers have to test getResultCode() and a null uri.
        return new PickResult(intent == null ? null : intent.getData(), i);
    }
}
