/*
 * Builds an AlertDialog from the dialog_staff_base layout, filling title, content and button
 * labels from constructor arguments filtered through a bit mask of defaults. The constructor picks
 * one of two footers, a single confirm button or a cancel and ok pair, and can show a
 * customer-center row that opens the dialer. Nothing is clickable or visible until show runs: it
 * wires confirm and ok to run the caller's callback and then dismiss, wires cancel to dismiss
 * only, and displays the dialog. The dialog field is shared by these handlers and the dial action.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.kakao.parking.staff.R;

import app.input.ViewExtensionsKt;
import ui.AppUiHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StaffDialog {
    private final TextView confirmButton;
    /**
     * Created once in the constructor; the click handlers and the dial action read its context and
     * dismiss it.
     */
    private AlertDialog dialog;
    private final TextView okTextView;
    private final TextView cancelTextView;
    /**
     * Root of the inflated layout, handed to the builder as the dialog's content view.
     */
    private View view;

    // A set bit in defaultMask makes the matching argument fall back to its default; bit 0x100 makes the dialog cancelable.
    public StaffDialog(Context context, String title, String content, Integer titleColor, boolean showCustomerCenter,
            boolean showCancelOrOk, String okText, String cancelText, int defaultMask) {
        String titleValue;
        // Bits 2, 4, 8, 64 and 128 null out title, content, title color, ok text and cancel text;
        // bit 1 is never read. Mask 6, for example, drops both title and content.
        if ((defaultMask & 2) != 0) {
            titleValue = null;
        } else {
            titleValue = title;
        }
        String contentValue;
        if ((defaultMask & 4) != 0) {
            contentValue = null;
        } else {
            contentValue = content;
        }
        Integer titleColorValue;
        if ((defaultMask & 8) != 0) {
            titleColorValue = null;
        } else {
            titleColorValue = titleColor;
        }
        String okTextValue;
        if ((defaultMask & 64) != 0) {
            okTextValue = null;
        } else {
            okTextValue = okText;
        }
        String cancelTextValue;
        if ((defaultMask & 128) != 0) {
            cancelTextValue = null;
        } else {
            cancelTextValue = cancelText;
        }
        // Runs before anything is inflated, so a null context throws here.
        Intrinsics.checkNotNullParameter(context, "context");
        // Bits 16 and 32 force the customer-center row and the cancel/ok pair off whatever boolean
        // is passed.
        boolean customerCenterVisible = (defaultMask & 16) != 0 ? false : showCustomerCenter;
        boolean cancelOrOkVisible = (defaultMask & 32) != 0 ? false : showCancelOrOk;
        // Without bit 256, setCancelable(false) stops the back key from closing the dialog, so
        // only the buttons can dismiss it.
        boolean cancelable = (defaultMask & 256) != 0;
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_staff_base, null);
        Intrinsics.checkNotNullExpressionValue(root, "from(context).inflate(R.….dialog_staff_base, null)");
        this.view = root;
        TextView titleTextView = (TextView) root.findViewById(R.id.title_text_view);
        TextView contentTextView = (TextView) root.findViewById(R.id.content_text_view);
        RelativeLayout customerCenterContainer = (RelativeLayout) root.findViewById(R.id.container_customer_center_contact);
        // These three views go into fields because show attaches their click handlers later.
        this.confirmButton = (TextView) root.findViewById(R.id.confirm_button);
        LinearLayout cancelOrOkContainer = (LinearLayout) root.findViewById(R.id.container_cancel_or_ok);
        this.cancelTextView = (TextView) root.findViewById(R.id.cancel_text_view);
        this.okTextView = (TextView) root.findViewById(R.id.ok_text_view);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(this.view);
        builder.setCancelable(cancelable);
        this.dialog = builder.create();
        Window window = this.dialog.getWindow();
        if (window != null) {
            // Color 0 is fully transparent, so the default dialog background is replaced and only
            // the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        if (titleValue != null) {
            titleTextView.setText(titleValue);
        } else {
            Intrinsics.checkNotNullExpressionValue(titleTextView, "titleTextView");
            // A null title hides the title view rather than setting empty text.
            ViewExtensionsKt.hide(titleTextView);
        }
        if (titleColorValue != null) {
            // The color is applied even when the title is hidden; with no color the gray_700
            // resource is used.
            titleTextView.setTextColor(titleColorValue.intValue());
        } else {
            titleTextView.setTextColor(this.dialog.getContext().getResources().getColor(R.color.gray_700));
        }
        if (contentValue != null) {
            contentTextView.setText(contentValue);
        } else {
            Intrinsics.checkNotNullExpressionValue(contentTextView, "contentTextView");
            ViewExtensionsKt.hide(contentTextView);
        }
        if (okTextValue != null) {
            this.okTextView.setText(okTextValue);
        } else {
            // A missing ok or cancel label falls back to the ok and cancel string resources.
            this.okTextView.setText(AppUiHelper.getStringResourceAlt(R.string.ok));
        }
        if (cancelTextValue != null) {
            this.cancelTextView.setText(cancelTextValue);
        } else {
            this.cancelTextView.setText(AppUiHelper.getStringResourceAlt(R.string.cancel));
        }
        Intrinsics.checkNotNullExpressionValue(customerCenterContainer, "customerCenterContactContainer");
        if (customerCenterVisible) {
            ViewExtensionsKt.show(customerCenterContainer);
            final class CallCustomerCenter extends Lambda implements Function0 {
                CallCustomerCenter() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    // ACTION_DIAL opens the dialer with the number filled in rather than placing
                    // the call.
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel://0000-0000"));
                    // Checks that some activity can handle the intent first, since startActivity
                    // would otherwise throw ActivityNotFoundException.
                    if (StaffDialog.this.dialog.getContext().getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                        StaffDialog.this.dialog.getContext().startActivity(intent);
                    } else {
                        Context dialogContext = StaffDialog.this.dialog.getContext();
                        Intrinsics.checkNotNullExpressionValue(dialogContext, "dialog.context");
                        String failureMessage = AppUiHelper.getStringResourceAlt(R.string.failed_call_phone_number);
                        // Mask 506 is 2+8+16+32+64+128+256 with only bit 4 clear: the failure text
                        // shows as content with no title, gray title color, default labels, no
                        // customer-center row, the single confirm button, and a cancelable dialog;
                        // show(null) makes confirm only dismiss.
                        new StaffDialog(dialogContext, null, failureMessage, null, false, false, null, null, 506).show(null);
                    }
                    return Unit.INSTANCE;
                }
            }
            // Clicks go through a throttled listener with interval 2, so rapid repeat taps don't
            // each start the dialer.
            ViewExtensionsKt.setThrottledClickWithInterval(customerCenterContainer, 2L, new CallCustomerCenter());
        } else {
            ViewExtensionsKt.hide(customerCenterContainer);
        }
        Intrinsics.checkNotNullExpressionValue(this.confirmButton, "confirmButton");
        // Exactly one footer is visible: the pair when cancelOrOkVisible is true, otherwise the
        // single confirm button.
        if (cancelOrOkVisible) {
            ViewExtensionsKt.hide(this.confirmButton);
            Intrinsics.checkNotNullExpressionValue(cancelOrOkContainer, "cancelOrOkButton");
            ViewExtensionsKt.show(cancelOrOkContainer);
            // Returning here skips the single-button branch below.
            return;
        }
        ViewExtensionsKt.show(this.confirmButton);
        Intrinsics.checkNotNullExpressionValue(cancelOrOkContainer, "cancelOrOkButton");
        ViewExtensionsKt.hide(cancelOrOkContainer);
    }

    /**
     * Attaches click handlers and then shows the dialog; callback may be null, in which case
     * confirm and ok only dismiss.
     */
    public final void show(final Function0<Unit> callback) {
        final class DismissWithCallback extends Lambda implements Function0 {
            DismissWithCallback() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Function0<Unit> confirmCallback = callback;
                if (confirmCallback != null) {
                    // The callback runs before dismiss, so it executes while the dialog is still
                    // open.
                    confirmCallback.invoke();
                }
                StaffDialog.this.dialog.dismiss();
                return Unit.INSTANCE;
            }
        }
        DismissWithCallback onConfirm = new DismissWithCallback();
        ViewExtensionsKt.setThrottledClickWithInterval(this.confirmButton, 2L, onConfirm);
        // Confirm and ok share one handler; which one the user sees depends on the footer chosen
        // in the constructor.
        ViewExtensionsKt.setThrottledClickWithInterval(this.okTextView, 2L, onConfirm);
        final class DismissOnly extends Lambda implements Function0 {
            DismissOnly() {
                super(0);
            }

            @Override
            public final Object invoke() {
                StaffDialog.this.dialog.dismiss();
                return Unit.INSTANCE;
            }
        }
        // Cancel dismisses without invoking the callback.
        ViewExtensionsKt.setThrottledClickWithInterval(this.cancelTextView, 2L, new DismissOnly());
        this.dialog.show();
    }
}
