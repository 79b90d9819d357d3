/*
 * Binds a click to the static CheckBoxTextView.toggleChecked, with the subscriber and checkbox
 * fixed at construction, so one listener instance serves one checkbox; the View passed to onClick
 * is not used.
 */
package app.ui2;

import android.view.View;

import com.kakao.parking.staff.ui.custom.CheckBoxTextView;

import rx.Subscriber;

/**
 * Each click hands the stored subscriber and checkbox to CheckBoxTextView.toggleChecked.
 */
public final class CheckBoxClickListener implements View.OnClickListener {
    public final Subscriber subscriber;
    public final CheckBoxTextView checkBox;

    public CheckBoxClickListener(Subscriber subscriber, CheckBoxTextView checkBoxTextView) {
        this.subscriber = subscriber;
        this.checkBox = checkBoxTextView;
    }

    @Override
    public final void onClick(View view) {
        CheckBoxTextView.toggleChecked(this.subscriber, this.checkBox);
    }
}
