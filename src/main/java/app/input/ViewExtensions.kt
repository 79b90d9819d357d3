@file:JvmName("ViewExtensions")

package app.input

import android.view.View
import android.widget.EditText

// Kotlin call forms of the helpers in ViewExtensionsKt.

fun View.hide() = ViewExtensionsKt.hide(this)

/**
 * Uses a 2-second window unless an interval is given.
 */
fun View.setThrottledClick(interval: Long = 2L, listener: () -> Any?) =
    ViewExtensionsKt.setThrottledClickWithInterval(this, interval) { listener() }

fun View.setThrottledClickWithInterval(interval: Long, listener: () -> Any?) =
    ViewExtensionsKt.setThrottledClickWithInterval(this, interval) { listener() }

fun View.show() = ViewExtensionsKt.show(this)

fun EditText.setMaxLength(maxLength: Int) = ViewExtensionsKt.setMaxLength(this, maxLength)
