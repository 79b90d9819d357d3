package com.kakao.parking.staff.ui.custom;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kakao.parking.staff.R;
import com.kakao.parking.staff.data.model.ParkingLotRecommend;
import com.kakao.parking.staff.data.model.Pick;
import com.kakao.parking.staff.data.model.PickState;

import app.input.ViewExtensionsKt;

import format.TemplateFormatter;

import ui.AppUiHelper;

import app.ui2.InflatedRelativeLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PickCountLayout extends InflatedRelativeLayout {

    private TextView beforeCount;
    private TextView doingCount;
    private TextView doneCount;
    private View doingBar;
    private LinearLayout doingLayout;

    public PickCountLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 2131427455);
        View findViewById = findViewById(R.id.tv_before);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.tv_before)");
        this.beforeCount = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.tv_doing);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.tv_doing)");
        this.doingCount = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.tv_done);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.tv_done)");
        this.doneCount = (TextView) findViewById3;
        View findViewById4 = findViewById(R.id.v_bar_doing);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.v_bar_doing)");
        this.doingBar = findViewById4;
        View findViewById5 = findViewById(R.id.ll_doing);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.ll_doing)");
        this.doingLayout = (LinearLayout) findViewById5;
    }

    /**
     * Fills the before, doing and done counters from the pick states. Time-priced lots show all
     * three counters; others hide the doing column and count fewer states. An empty list gives
     * zero everywhere. Example: picks in states PICKED, SERVICE_IN_USE, ENTERED and COMPLETED
     * (ticket code 0) give before 2, doing 1, done 1 when time-priced, but before 1 and done 0
     * otherwise.
     */
    public final void updateCounts(ParkingLotRecommend parkingLotRecommend, List<Pick> list) {
        Intrinsics.checkNotNullParameter(parkingLotRecommend, "parkingLotRecommend");
        Intrinsics.checkNotNullParameter(list, "pickList");
        if (parkingLotRecommend.isTimePrice()) {
            Collection<Pick> beforeList = new ArrayList<>();
            Iterator<Pick> iterator = list.iterator();
            while (iterator.hasNext()) {
                Pick pick = iterator.next();
                // Both PICKED and SERVICE_IN_USE count as before. States that match none of the
                // three filters are not counted anywhere.
                if (pick.getPickState() == PickState.PICKED || pick.getPickState() == PickState.SERVICE_IN_USE) {
                    beforeList.add(pick);
                }
            }
            int size = beforeList.size();
            TextView textView = this.beforeCount;
            String stringResource = AppUiHelper.getStringResource(2131820821);
            // The size is passed to the string template under the key "count".
            textView.setText(TemplateFormatter.bind(Integer.valueOf(size), stringResource, "count").format());
            Collection<Pick> doingList = new ArrayList<>();
            Iterator<Pick> iterator2 = list.iterator();
            while (iterator2.hasNext()) {
                Pick pick = iterator2.next();
                if (pick.getPickState() == PickState.ENTERED) {
                    doingList.add(pick);
                }
            }
            int size2 = doingList.size();
            TextView textView2 = this.doingCount;
            String stringResource2 = AppUiHelper.getStringResource(2131820819);
            textView2.setText(TemplateFormatter.bind(Integer.valueOf(size2), stringResource2, "count").format());
            Collection<Pick> doneList = new ArrayList<>();
            Iterator<Pick> iterator3 = list.iterator();
            while (iterator3.hasNext()) {
                Pick pick = iterator3.next();
                if (pick.getPickState() == PickState.EXITED || pick.getPickState() == PickState.COMPLETED) {
                    doneList.add(pick);
                }
            }
            int size3 = doneList.size();
            TextView textView3 = this.doneCount;
            String stringResource3 = AppUiHelper.getStringResource(2131820820);
            textView3.setText(TemplateFormatter.bind(Integer.valueOf(size3), stringResource3, "count").format());
            ViewExtensionsKt.show(this.doingBar);
            ViewExtensionsKt.show(this.doingLayout);
            return;
        }
        // Without time pricing, only SERVICE_IN_USE counts as before, so PICKED picks drop out of
        // every counter.
        Collection<Pick> beforeList = new ArrayList<>();
        Iterator<Pick> iterator = list.iterator();
        while (iterator.hasNext()) {
            Pick pick = iterator.next();
            if (pick.getPickState() == PickState.SERVICE_IN_USE) {
                beforeList.add(pick);
            }
        }
        int size4 = beforeList.size();
        TextView textView4 = this.beforeCount;
        String stringResource4 = AppUiHelper.getStringResource(2131820821);
        textView4.setText(TemplateFormatter.bind(Integer.valueOf(size4), stringResource4, "count").format());
        Collection<Pick> doneList = new ArrayList<>();
        Iterator<Pick> iterator2 = list.iterator();
        while (iterator2.hasNext()) {
            Pick pick = iterator2.next();
            // A completed pick with ticket item code 0 is left out of the done count.
            if (pick.getPickState() == PickState.COMPLETED && pick.getTicketItemCode() != 0) {
                doneList.add(pick);
            }
        }
        int size5 = doneList.size();
        TextView textView5 = this.doneCount;
        // The done label uses a different string resource here than on time-priced lots.
        String stringResource5 = AppUiHelper.getStringResource(2131820818);
        textView5.setText(TemplateFormatter.bind(Integer.valueOf(size5), stringResource5, "count").format());
        ViewExtensionsKt.hide(this.doingCount);
        ViewExtensionsKt.hide(this.doingLayout);
        ViewExtensionsKt.hide(this.doingBar);
    }
}
