package app.ui2

import android.content.Context

// Kotlin call forms of StaffDialog: named arguments with defaults, as the Kotlin screens use them.

/**
 * Same dialog as the StaffDialog constructor; every argument left out takes its default, and the
 * dialog is cancelable unless cancelable is false.
 */
fun StaffDialog(
    ctx: Context,
    title: String? = null,
    message: String? = null,
    titleColor: Int? = null,
    showCustomerCenter: Boolean = false,
    hasCancel: Boolean = false,
    okText: String? = null,
    cancelText: String? = null,
    cancelable: Boolean = true
): StaffDialog =
    StaffDialog(ctx, title, message, titleColor, showCustomerCenter, hasCancel, okText, cancelText, if (cancelable) 256 else 0)

/**
 * Wires the confirm buttons to listener and shows the dialog, like show.
 */
fun StaffDialog.setConfirmListener(listener: () -> Unit) = show(listener)
