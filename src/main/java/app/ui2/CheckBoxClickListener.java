package app.ui2;

import android.view.View;

import com.kakao.parking.staff.ui.custom.CheckBoxTextView;

import rx.Subscriber;

/**
 * Each click hands the stored presenter and checkbox to CheckBoxTextView.toggleChecked.
 */
public final class CheckBoxClickListener implements View.OnClickListener {
    public final Subscriber presenter;
    public final CheckBoxTextView checkBox;

    public CheckBoxClickListener(Subscriber presenter, CheckBoxTextView checkBoxTextView) {
        this.presenter = presenter;
        this.checkBox = checkBoxTextView;
    }

    @Override
    public final void onClick(View view) {
        CheckBoxTextView.toggleChecked(this.presenter, this.checkBox);
    }
}
