/*
 * RecyclerView adapter listing ParkingLotRecommend rows, each showing the lot name and a coloured
 * status label, and reporting a tapped lot to an injected ParkingLotListContract presenter.
 * setParkingLots swaps in the backing list and redraws; until it runs the list is null and the
 * count is zero. onCreateViewHolder inflates a TwoTextRowBinding per row, and onBindViewHolder
 * passes the lot at that position to ParkingLotViewHolder.bind, which fills the texts and installs
 * the click callback. The presenter is set by ParkingLotAdapterInjector after construction and
 * must be present before any row is clicked.
 */
package app.parking.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.input.ViewExtensionsKt;
import app.pick.ParkingLotListContract;
import app.ui.binding.TwoTextRowBinding;
import com.kakao.parking.staff.R;
import com.kakao.parking.staff.StaffApp;
import com.kakao.parking.staff.data.model.ParkingLotRecommend;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ui.AppUiHelper;

import java.util.List;

import javax.inject.Inject;

public final class ParkingLotAdapter extends RecyclerView.Adapter {
    
    /**
     * Stored as given, not copied; null before the first setParkingLots call, which getItemCount
     * and onBindViewHolder treat as no rows.
     */
    private List<ParkingLotRecommend> parkingLots;

    @Inject
    public ParkingLotListContract presenter;

    @Inject
    public ParkingLotAdapter() {
    }

    @Override
    public int getItemCount() {
        List<ParkingLotRecommend> lots = this.parkingLots;
        return lots != null ? lots.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ParkingLotViewHolder viewHolder = (ParkingLotViewHolder) holder;
        List<ParkingLotRecommend> lots = this.parkingLots;
        viewHolder.bind(lots != null ? lots.get(position) : null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The cast assumes the adapter is only attached to a RecyclerView; any other ViewGroup
        // parent throws ClassCastException here.
        TwoTextRowBinding binding = TwoTextRowBinding.inflate(LayoutInflater.from(parent.getContext()), (RecyclerView) parent);
        return new ParkingLotViewHolder(binding);
    }

    public final void setParkingLots(List<ParkingLotRecommend> parkingLotList) {
        Intrinsics.checkNotNullParameter(parkingLotList, "parkingLotList");
        this.parkingLots = parkingLotList;
        // The whole list may differ, so every row is rebound rather than notifying single
        // positions.
        this.notifyDataSetChanged();
    }

    /**
     * Inner, not static, so the click callback can read ParkingLotAdapter.this.presenter at click
     * time rather than at bind time.
     */
    public final class ParkingLotViewHolder extends RecyclerView.ViewHolder {
        private final TwoTextRowBinding binding;

        public ParkingLotViewHolder(TwoTextRowBinding binding) {
            super(binding.getRootView());
            this.binding = binding;
        }

        /**
         * The colour is resolved through the application context from StaffApp, not the row's own
         * context.
         */
        private static final void setStatus(TwoTextRowBinding binding, int textRes, int colorRes) {
            binding.statusView.setText(AppUiHelper.getStringResource(textRes));
            TextView statusView = binding.statusView;
            statusView.setTextColor(ContextCompat.getColor(StaffApp.Companion.getInstance(), colorRes));
        }

        public final void bind(ParkingLotRecommend parkingLot) {
            TwoTextRowBinding binding = this.binding;
            TextView titleView = binding.titleView;
            String name;
            if (parkingLot != null) {
                name = parkingLot.getName();
            } else {
                name = null;
            }

            titleView.setText(name);
            // With a null lot or a null state, statusView is left empty.
            binding.statusView.setText(null);
            if (parkingLot != null) {
                ParkingLotRecommend.ManageState state = parkingLot.getManageState();
                if (state != null) {
                    // TIME_OFF and TIME_OFF_KAKAO show orange, RECOMMEND_OFF gray and RECOMMEND_ON
                    // blue; a state with no case here leaves the label empty.
                    switch (state) {
                        case TIME_OFF:
                            setStatus(binding, R.string.parking_lot_time_off, R.color.status_orange);
                            break;
                        case TIME_OFF_KAKAO:
                            setStatus(binding, R.string.parking_lot_time_off_online, R.color.status_orange);
                            break;
                        case RECOMMEND_OFF:
                            setStatus(binding, R.string.parking_lot_recommend_off, R.color.status_gray);
                            break;
                        case RECOMMEND_ON:
                            setStatus(binding, R.string.parking_lot_recommend_on, R.color.blue);
                            break;
                    }
                }
            }

            LinearLayout root = binding.getRootView();
            Intrinsics.checkNotNullExpressionValue(root, "it.root");
            // Each bind installs a fresh callback capturing this bind's parkingLot, which may be
            // null and is then passed to selectParkingLot as null.
            ViewExtensionsKt.setThrottledClickWithInterval(root, 2L, new Function0() {
                @Override
                public final Object invoke() {
                    ParkingLotListContract presenter = ParkingLotAdapter.this.presenter;
                    // If injection never ran, the click fails with Kotlin's uninitialized-property
                    // exception naming parkingLotListPresenter.
                    if (presenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("parkingLotListPresenter");
                        throw null;
                    } else {
                        presenter.selectParkingLot(parkingLot);
                        return Unit.INSTANCE;
                    }
                }
            });
        }
    }
}
