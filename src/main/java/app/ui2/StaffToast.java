/*
 * Shows a long, centered toast with a custom staff_toast layout whose text depends on a
 * PickerMode. The constructor only inflates the layout with the given activity and keeps the mode;
 * show chooses a string from the mode, sets it on the toast's text view and displays a Toast
 * created from the application instance rather than the activity.
 */
package app.ui2;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.kakao.parking.staff.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import ui.BaseApplication;
import ui.AppUiHelper;

public final class StaffToast {
    private final PickerMode mode;
    private final View view;

    public StaffToast(Activity activity, PickerMode pickerMode) {
        Intrinsics.checkNotNullParameter(activity, "context");
        // The mode is not null-checked here; a null mode fails with NullPointerException when show
        // reads its ordinal.
        this.mode = pickerMode;
        View inflate = LayoutInflater.from(activity).inflate(R.layout.staff_toast, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.layout.staff_toast,  null)");
        this.view = inflate;
    }

    public final void show() {
        int messageRes;
        // The view was inflated once in the constructor, so every show call reuses that same view.
        TextView messageView = (TextView) this.view.findViewById(R.id.toast_text_view);
        // Relies on enum ordinal order. Modes 0 to 2 map to the three strings, and any further
        // mode throws NoWhenBranchMatchedException.
        int pickerModeOrdinal = mode.ordinal();
        if (pickerModeOrdinal == 0) {
            messageRes = R.string.title_gate_entrance;
        } else if (pickerModeOrdinal == 1) {
            messageRes = R.string.tablet_home_scanner_toast;
        } else if (pickerModeOrdinal == 2) {
            messageRes = R.string.title_failed_exit;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        messageView.setText(AppUiHelper.getStringResourceAlt(messageRes));
        BaseApplication app = BaseApplication.getInstance();
        // The Toast is built on the application instance while its view comes from the activity's
        // context.
        Toast toast = new Toast(app);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(this.view);
        toast.show();
    }

}
