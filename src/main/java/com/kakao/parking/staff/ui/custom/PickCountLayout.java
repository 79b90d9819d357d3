/*
 * Pick counter bar that tallies a list of picks by state and writes each count into its label
 * through a string template bound to a count placeholder. The lot's isTimePrice flag picks the
 * mode: time-priced lots show waiting, entered and exited counts with the middle column visible,
 * other lots show only waiting and completed counts with the middle column hidden. Each count is a
 * separate pass over the list, and within a mode the state tests do not overlap, so a pick lands
 * in at most one count; picks in states not tested appear in none.
 */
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

    /**
     * Label for picks not yet entered; both modes fill it from the pick_count_waiting template.
     */
    private TextView beforeCount;
    private TextView doingCount;
    private TextView doneCount;
    /**
     * doingBar and doingLayout belong to the middle column, which only the time-priced mode shows.
     */
    private View doingBar;
    private LinearLayout doingLayout;

    public PickCountLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.layout.layout_pick_count);
        View tvBefore = findViewById(R.id.tv_before);
        Intrinsics.checkNotNullExpressionValue(tvBefore, "findViewById(R.id.tv_before)");
        this.beforeCount = (TextView) tvBefore;
        View tvDoing = findViewById(R.id.tv_doing);
        Intrinsics.checkNotNullExpressionValue(tvDoing, "findViewById(R.id.tv_doing)");
        this.doingCount = (TextView) tvDoing;
        View tvDone = findViewById(R.id.tv_done);
        Intrinsics.checkNotNullExpressionValue(tvDone, "findViewById(R.id.tv_done)");
        this.doneCount = (TextView) tvDone;
        View vBarDoing = findViewById(R.id.v_bar_doing);
        Intrinsics.checkNotNullExpressionValue(vBarDoing, "findViewById(R.id.v_bar_doing)");
        this.doingBar = vBarDoing;
        View llDoing = findViewById(R.id.ll_doing);
        Intrinsics.checkNotNullExpressionValue(llDoing, "findViewById(R.id.ll_doing)");
        this.doingLayout = (LinearLayout) llDoing;
    }

    /**
     * Both arguments must be non-null; an empty list puts zero into every label filled. Visibility
     * is set at the end of each branch, so a lot switching pricing mode flips the middle column on
     * the next call.
     */
    public final void updateCounts(ParkingLotRecommend parkingLotRecommend, List<Pick> pickList) {
        Intrinsics.checkNotNullParameter(parkingLotRecommend, "parkingLotRecommend");
        Intrinsics.checkNotNullParameter(pickList, "pickList");
        // Time-priced mode, e.g. picks in states PICKED, SERVICE_IN_USE, ENTERED and COMPLETED
        // give waiting 2, entered 1 and exited 1.
        if (parkingLotRecommend.isTimePrice()) {
            Collection<Pick> beforeList = new ArrayList<>();
            Iterator<Pick> beforeIterator = pickList.iterator();
            while (beforeIterator.hasNext()) {
                Pick pick = beforeIterator.next();
                // Here waiting covers both PICKED and SERVICE_IN_USE, unlike the other mode.
                if (pick.getPickState() == PickState.PICKED || pick.getPickState() == PickState.SERVICE_IN_USE) {
                    beforeList.add(pick);
                }
            }
            int beforeSize = beforeList.size();
            TextView beforeView = this.beforeCount;
            String beforeTemplate = AppUiHelper.getStringResource(R.string.pick_count_waiting);
            // The count replaces the "count" placeholder in the template, e.g. two matching picks
            // put 2 into the waiting text.
            beforeView.setText(TemplateFormatter.bind(Integer.valueOf(beforeSize), beforeTemplate, "count").format());
            Collection<Pick> doingList = new ArrayList<>();
            Iterator<Pick> doingIterator = pickList.iterator();
            while (doingIterator.hasNext()) {
                Pick pick = doingIterator.next();
                if (pick.getPickState() == PickState.ENTERED) {
                    doingList.add(pick);
                }
            }
            int doingSize = doingList.size();
            TextView doingView = this.doingCount;
            String doingTemplate = AppUiHelper.getStringResource(R.string.pick_count_entered);
            doingView.setText(TemplateFormatter.bind(Integer.valueOf(doingSize), doingTemplate, "count").format());
            Collection<Pick> doneList = new ArrayList<>();
            Iterator<Pick> doneIterator = pickList.iterator();
            while (doneIterator.hasNext()) {
                Pick pick = doneIterator.next();
                // Exited and completed picks share one count in this mode.
                if (pick.getPickState() == PickState.EXITED || pick.getPickState() == PickState.COMPLETED) {
                    doneList.add(pick);
                }
            }
            int doneSize = doneList.size();
            TextView doneView = this.doneCount;
            String doneTemplate = AppUiHelper.getStringResource(R.string.pick_count_exited);
            doneView.setText(TemplateFormatter.bind(Integer.valueOf(doneSize), doneTemplate, "count").format());
            // Shows the middle column again in case the other mode hid it on an earlier call.
            ViewExtensionsKt.show(this.doingBar);
            ViewExtensionsKt.show(this.doingLayout);
            return;
        }
        // Other lots: only SERVICE_IN_USE counts as waiting, so PICKED picks appear in no label
        // here.
        Collection<Pick> beforeList = new ArrayList<>();
        Iterator<Pick> beforeIterator = pickList.iterator();
        while (beforeIterator.hasNext()) {
            Pick pick = beforeIterator.next();
            if (pick.getPickState() == PickState.SERVICE_IN_USE) {
                beforeList.add(pick);
            }
        }
        int beforeSize = beforeList.size();
        TextView beforeView = this.beforeCount;
        String beforeTemplate = AppUiHelper.getStringResource(R.string.pick_count_waiting);
        beforeView.setText(TemplateFormatter.bind(Integer.valueOf(beforeSize), beforeTemplate, "count").format());
        Collection<Pick> doneList = new ArrayList<>();
        Iterator<Pick> doneIterator = pickList.iterator();
        while (doneIterator.hasNext()) {
            Pick pick = doneIterator.next();
            // Completed picks with a ticket item code of 0 are left out, e.g. COMPLETED with code
            // 0 is not counted while COMPLETED with code 3 is.
            if (pick.getPickState() == PickState.COMPLETED && pick.getTicketItemCode() != 0) {
                doneList.add(pick);
            }
        }
        int doneSize = doneList.size();
        TextView doneView = this.doneCount;
        // In this mode the second count uses the pick_count_completed template instead of
        // pick_count_exited.
        String doneTemplate = AppUiHelper.getStringResource(R.string.pick_count_completed);
        doneView.setText(TemplateFormatter.bind(Integer.valueOf(doneSize), doneTemplate, "count").format());
        // Hides the middle column's count, container and bar, since this mode has no entered
        // count.
        ViewExtensionsKt.hide(this.doingCount);
        ViewExtensionsKt.hide(this.doingLayout);
        ViewExtensionsKt.hide(this.doingBar);
    }
}
