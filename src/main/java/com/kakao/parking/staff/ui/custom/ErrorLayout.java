/*
 * Error panel with an image, a message and an OK button, hidden from construction on. showError
 * picks the picture and text from the error type's ordinal and shows the panel, or hides it for
 * any other type; setRetryListener routes throttled OK taps to a caller's callback.
 */
package com.kakao.parking.staff.ui.custom;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kakao.parking.staff.R;

import app.input.ViewExtensionsKt;

import app.ui2.ErrorType;
import app.ui2.InflatedRelativeLayout;

public final class ErrorLayout extends InflatedRelativeLayout {

	private ImageView errorImage;
	private TextView errorText;
	private TextView okButton;

	public ErrorLayout(Context context, AttributeSet attrs) {
		super(context, attrs, R.layout.activity_error);
		Intrinsics.checkNotNullParameter(context, "context");
		View ivError = findViewById(R.id.iv_error);
		Intrinsics.checkNotNullExpressionValue(ivError, "findViewById(R.id.iv_error)");
		this.errorImage = (ImageView)ivError;
		View tvError = findViewById(R.id.tv_error);
		Intrinsics.checkNotNullExpressionValue(tvError, "findViewById(R.id.tv_error)");
		this.errorText = (TextView)tvError;
		View tvOk = findViewById(R.id.tv_ok);
		Intrinsics.checkNotNullExpressionValue(tvOk, "findViewById(R.id.tv_ok)");
		this.okButton = (TextView)tvOk;
		// The panel stays hidden until showError is given an error type that displays it.
		ViewExtensionsKt.hide(this);
	}

	public final void setRetryListener(Function0<Unit> onRetry) {
		// Each call installs a new throttled click on the OK button that forwards to the given
		// callback.
		ViewExtensionsKt.setThrottledClick(this.okButton, new ClickForwarder(onRetry));
	}

	public final void showError(ErrorType errorType) {
		// The switch is on ordinal position: 0 gives the network image and text, 1 the unknown
		// ones, and any later constant hides the panel, so reordering ErrorType changes what is
		// shown.
		switch (errorType.ordinal()) {
			case 0:
				ViewExtensionsKt.show(this);
				this.errorImage.setImageResource(R.drawable.img_error_network);
				this.errorText.setText(R.string.error_type_network);
				return;
			case 1:
				ViewExtensionsKt.show(this);
				this.errorImage.setImageResource(R.drawable.img_error_unknown);
				this.errorText.setText(R.string.error_type_unknown);
				return;
			default:
				ViewExtensionsKt.hide(this);
				return;
		}
	}
}
