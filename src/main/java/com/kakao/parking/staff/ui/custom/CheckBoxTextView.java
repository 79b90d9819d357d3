/*
 * Agreement row pairing a check image with text and a show button, which also acts as an RxJava
 * OnSubscribe emitting its checked state. The checked state lives in the view's enabled flag.
 * bindAgreement resets it to false and stores a toggle callback. call wires the check image and
 * text to a CheckBoxClickListener, registers cleanup and emits the current state. toggleChecked
 * flips the flag, updates the image and text selection, runs the callback and emits the new value.
 */
package com.kakao.parking.staff.ui.custom;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kakao.parking.staff.R;
import com.kakao.parking.staff.ui.activity.PersonalAgreementActivity;

import app.input.ViewExtensionsKt;

import rx.Observable;
import rx.Subscriber;

import app.ui2.CheckBoxClickListener;
import app.ui2.InflatedRelativeLayout;

public final class CheckBoxTextView extends InflatedRelativeLayout implements Observable.OnSubscribe<Boolean> {

	/**
	 * Run after every toggle; starts as NoopCallback so a toggle before bindAgreement still has
	 * something to invoke.
	 */
	private Function0<Unit> onToggle;
	private ImageView checkView;
	private TextView contentView;
	private TextView showButton;

	public CheckBoxTextView(Context context, AttributeSet attrs) {
		super(context, attrs, R.layout.activity_check_box_text);
		View tvContent = findViewById(R.id.tv_content);
		Intrinsics.checkNotNullExpressionValue(tvContent, "findViewById(R.id.tv_content)");
		this.contentView = (TextView)tvContent;
		View ivCheck = findViewById(R.id.iv_check);
		Intrinsics.checkNotNullExpressionValue(ivCheck, "findViewById(R.id.iv_check)");
		this.checkView = (ImageView)ivCheck;
		View btShow = findViewById(R.id.bt_show);
		Intrinsics.checkNotNullExpressionValue(btShow, "findViewById(R.id.bt_show)");
		this.showButton = (TextView)btShow;
		this.onToggle = NoopCallback.INSTANCE;
	}

	/**
	 * Does nothing once the subscriber has unsubscribed, so late clicks neither change state nor
	 * emit. The flag flips first and every later step reads the new value, e.g. false becomes
	 * true, showing ic_check_on, selecting the text and emitting true.
	 */
	public static void toggleChecked(Subscriber subscriber, CheckBoxTextView checkBoxTextView) {
		Intrinsics.checkNotNullParameter(subscriber, "$subscriber");
		Intrinsics.checkNotNullParameter(checkBoxTextView, "this$0");
		if (!subscriber.isUnsubscribed()) {
			checkBoxTextView.setEnabled(!checkBoxTextView.isEnabled());
			checkBoxTextView.checkView.setImageResource(checkBoxTextView.isEnabled() ? R.drawable.ic_check_on : R.drawable.ic_check_off);
			checkBoxTextView.contentView.setSelected(checkBoxTextView.isEnabled());
			checkBoxTextView.onToggle.invoke();
			subscriber.onNext(checkBoxTextView.isEnabled());
		}
	}

	public final void bindAgreement(String text, Function0<Unit> onToggle) {
		// Every bound row starts unchecked, whatever its earlier state.
		setEnabled(false);
		this.onToggle = onToggle;
		this.contentView.setText(text);
		final class OpenAgreement extends Lambda<Unit> implements Function0<Unit> {
			@Override
			public final Unit invoke() {
				Context context = CheckBoxTextView.this.getContext();
				int i = PersonalAgreementActivity.defaultIndex;
				Context context2 = CheckBoxTextView.this.getContext();
				Intrinsics.checkNotNullExpressionValue(context2, "context");
				context.startActivity(new Intent(context2, PersonalAgreementActivity.class));
				return Unit.INSTANCE;
			}

			OpenAgreement() {
				super(0);
			}
		}
		// A throttled tap on the show button opens PersonalAgreementActivity from the view's
		// context.
		ViewExtensionsKt.setThrottledClick(this.showButton, new OpenAgreement());
	}

	@Override
	public final void call(Subscriber<? super Boolean> obj) {
		Subscriber subscriber = (Subscriber) obj;
		Intrinsics.checkNotNullParameter(subscriber, "subscriber");
		CheckBoxClickListener checkBoxClickListener = new CheckBoxClickListener(subscriber, this);
		// Both the image and the text share one listener, so a tap on either toggles the row; the
		// show button keeps its own handler.
		this.checkView.setOnClickListener(checkBoxClickListener);
		this.contentView.setOnClickListener(checkBoxClickListener);
		// Ties listener removal to the subscriber, so unsubscribing detaches these handlers.
		subscriber.add(new ClearClickListenerAction(this));
		// Each new subscriber first receives the current state, e.g. false right after
		// bindAgreement.
		subscriber.onNext(Boolean.valueOf(isEnabled()));
	}
}
