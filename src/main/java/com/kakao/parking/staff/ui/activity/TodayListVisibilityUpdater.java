/*
 * Switches the today section between its list and its empty-message text from a boolean emptiness
 * signal. When empty, the message is picked by whether the search box holds text, the RecyclerView
 * is hidden and tvEmptyToday is shown; otherwise the message is hidden and the list is shown. The
 * search text is read from the binding on each call, so the message follows the current query,
 * e.g. empty with query "12" gives search_result_empty, empty with a blank query gives
 * pick_list_empty.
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

final class TodayListVisibilityUpdater extends Lambda<Unit> implements Function1<Boolean, Unit> {
    final MainBinding binding;
    final MainActivity activity;

    TodayListVisibilityUpdater(MainBinding mainBinding, MainActivity mainActivity) {
        super(1);
        this.binding = mainBinding;
        this.activity = mainActivity;
    }

    @Override
    public final Unit invoke(Boolean empty) {
        // Label for the final null check; switched to the empty view's name in the branch that
        // shows it.
        String viewName = "rcvTodayPickList";
        View view;
        // A null Boolean would throw on unboxing here.
        if (empty.booleanValue()) {
            CharSequence inputText = this.binding.searchLayout.getSearchText();
            TextView textView;
            Context context;
            int resId;
            // Without any input text the plain empty message is shown, otherwise the one for a search
            if (inputText == null || inputText.length() == 0) {
                textView = this.binding.tvEmptyToday;
                context = this.activity;
                resId = R.string.pick_list_empty;
            } else {
                textView = this.binding.tvEmptyToday;
                context = this.activity;
                resId = R.string.search_result_empty;
            }
            // The message is set before the views are swapped, so it is already in place when the
            // text view appears.
            textView.setText(context.getString(resId));
            RecyclerView recyclerView = this.binding.rcvTodayPickList;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rcvTodayPickList");
            ViewExtensionsKt.hide(recyclerView);
            TextView emptyView = this.binding.tvEmptyToday;
            Intrinsics.checkNotNullExpressionValue(emptyView, "tvEmptyToday");
            ViewExtensionsKt.show(emptyView);
            view = this.binding.tvEmptyToday;
            viewName = "tvEmptyToday";
        } else {
            TextView emptyView = this.binding.tvEmptyToday;
            Intrinsics.checkNotNullExpressionValue(emptyView, "tvEmptyToday");
            ViewExtensionsKt.hide(emptyView);
            view = this.binding.rcvTodayPickList;
        }
        // The shared show at the end covers both branches: it repeats the show for tvEmptyToday
        // when empty and reveals rcvTodayPickList otherwise.
        Intrinsics.checkNotNullExpressionValue(view, viewName);
        ViewExtensionsKt.show(view);
        return Unit.INSTANCE;
    }
}
