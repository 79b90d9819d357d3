/*
 * Switches the tomorrow section between its list and its empty-message text from a boolean
 * emptiness signal. When empty, the message depends on whether the shared search box holds text,
 * the list is hidden and tvEmptyTomorrow becomes the view to show; when not empty the message is
 * hidden and the list is shown. The search text is read on each call, e.g. empty with query "12"
 * gives search_result_empty, empty with a blank query gives pick_list_empty.
 */
package com.kakao.parking.staff.ui.activity;

import com.kakao.parking.staff.R;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.binding.MainBinding;
import app.input.ViewExtensionsKt;

final class TomorrowListVisibilityUpdater extends Lambda<Unit> implements Function1<Boolean, Unit> {
    final MainBinding binding;
    final MainActivity activity;

    TomorrowListVisibilityUpdater(MainBinding mainBinding, MainActivity mainActivity) {
        super(1);
        this.binding = mainBinding;
        this.activity = mainActivity;
    }

    @Override
    public final Unit invoke(Boolean empty) {
        View view;
        // A null Boolean would throw on unboxing here.
        if (empty.booleanValue()) {
            CharSequence inputText = this.binding.searchLayout.getSearchText();
            TextView textView;
            Context context;
            int resId;
            // Without any input text the plain empty message is shown, otherwise the one for a search
            if (inputText == null || inputText.length() == 0) {
                textView = this.binding.tvEmptyTomorrow;
                context = this.activity;
                resId = R.string.pick_list_empty;
            } else {
                textView = this.binding.tvEmptyTomorrow;
                context = this.activity;
                resId = R.string.search_result_empty;
            }
            textView.setText(context.getString(resId));
            RecyclerView recyclerView = this.binding.rcvTomorrowPickList;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rcvTomorrowPickList");
            ViewExtensionsKt.hide(recyclerView);
            // Unlike the today updater, the empty message is shown only by the final show call,
            // after the list has been hidden.
            view = this.binding.tvEmptyTomorrow;
            Intrinsics.checkNotNullExpressionValue(view, "tvEmptyTomorrow");
        } else {
            TextView emptyView = this.binding.tvEmptyTomorrow;
            Intrinsics.checkNotNullExpressionValue(emptyView, "tvEmptyTomorrow");
            ViewExtensionsKt.hide(emptyView);
            view = this.binding.rcvTomorrowPickList;
            Intrinsics.checkNotNullExpressionValue(view, "rcvTomorrowPickList");
        }
        // One show call serves both branches, revealing whichever view was selected above.
        ViewExtensionsKt.show(view);
        return Unit.INSTANCE;
    }
}
