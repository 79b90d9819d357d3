/*
 * Shows recommended parking lots in a vertical list with an error panel, and the injected
 * presenter drives the screen through the ParkingLotListView callbacks. onCreate attaches the
 * adapter, starts the load, and on Android 13 and later requests the notification permission if it
 * is not granted. onStart asks the presenter for a version check each time the screen becomes
 * visible. Results go to showParkingLots, failures to showLoadError, a forced update to
 * showUpdateRequired, and a choice to openPickList, which moves on to the main screen. The options
 * menu opens settings and can add debug items.
 */
package com.kakao.parking.staff.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.parking.ui.ParkingLotAdapter;
import app.ui.BaseActivity;
import app.ui.TransitionAnimation;
import app.ui.binding.ErrorRecyclerBinding;
import app.injection.ActivityCallbackAdapter;
import app.injection.ParkingLotListUpdateClickListener;
import com.kakao.parking.staff.R;
import com.kakao.parking.staff.data.model.ParkingLotRecommend;
import app.ui2.ErrorType;
import app.input.ViewExtensionsKt;
import app.permission.PermissionChecker;
import app.pick.ParkingLotListContract;
import app.pick.ParkingLotListView;
import ui.AppUiHelper;
import ui.FeatureFlags;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Screen showing recommended parking lots; the presenter drives it through the
 * ParkingLotListView callbacks below.
 */
public final class ParkingLotListActivity extends BaseActivity implements ParkingLotListView {

    /**
     * onCreate uses this field and the two below directly, so they must already be injected by the
     * time it runs.
     */
    @Inject public ParkingLotListContract parkingLotListPresenter;

    @Inject public ParkingLotAdapter parkingLotListAdapter;

    @Inject public PermissionChecker permissions;

    /**
     * Assigned only in onCreate; showParkingLots and showLoadError dereference it, so presenter
     * callbacks must not arrive before onCreate.
     */
    private ErrorRecyclerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ErrorRecyclerBinding.inflate(getLayoutInflater());
        setBodyContent(binding.getRoot(), true, false);
        setToolbarTint(androidx.core.content.ContextCompat.getColor(this, R.color.black));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter is attached before the presenter starts, so results passed to
        // showParkingLots always land in a list that is already on screen.
        binding.recyclerView.setAdapter(parkingLotListAdapter);

        parkingLotListPresenter.loadParkingLots();

        // The runtime notification permission exists only from API 33 (TIRAMISU), so older
        // versions skip the request entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The request is made only when the permission is missing; a denial is handed to
            // PermissionDeniedNotifier through the callback adapter.
            if ((!permissions.isGranted("android.permission.POST_NOTIFICATIONS"))) {
                permissions.requestPermission("android.permission.POST_NOTIFICATIONS")
                    .subscribe(new ActivityCallbackAdapter(PermissionDeniedNotifier.INSTANCE));
            }
        }
    }

    @Override
    protected TransitionAnimation getExitTransition() {
        return TransitionAnimation.getDefault();
    }

    @Override
    protected TransitionAnimation getEnterTransition() {
        return TransitionAnimation.getDefault();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dashboard, menu);
        View actionView = menu.findItem(R.id.menu_item_setting).getActionView();

        if (actionView != null) {
            ViewExtensionsKt.setThrottledClickWithInterval(actionView, 2L, new Function0() {

                @Override
                public Object invoke() {
                    Context context = ParkingLotListActivity.this;
                    int defaultIndex = SettingActivity.defaultIndex;
                    Intrinsics.checkNotNullParameter(context, "context");

                    // Launching from the activity itself rather than an application context means
                    // no FLAG_ACTIVITY_NEW_TASK is needed.
                    context.startActivity(new Intent(context, SettingActivity.class));

                    return Unit.INSTANCE;
                }
            });
        }

        // Debug entries are added after the settings item, and only when the feature flag allows
        // it.
        if (FeatureFlags.isDebugMenuEnabled()) {
            AppUiHelper.addDebugMenuItems(this, menu);
        }

        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, not only on creation, so an update requirement
        // is rechecked whenever the user comes back.
        parkingLotListPresenter.checkVersion();
    }

    @Override
    public void showParkingLots(List<ParkingLotRecommend> parkingLotList) {
        Intrinsics.checkNotNullParameter(parkingLotList, "parkingLotList");

        // Hiding the error panel first means that a successful retry after showLoadError clears
        // the old error.
        ViewExtensionsKt.hide(binding.elError);
        parkingLotListAdapter.setParkingLots(parkingLotList);
    }

    @Override
    public void openPickList(boolean multiParkingList) {
        // The application context only names the package for the Intent; the launch itself goes
        // through this activity's startActivity.
        Context context = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "applicationContext");

        // CLEAR_TOP reuses an existing MainActivity in the task and closes anything above it; the
        // null push_model means no push payload is forwarded.
        Intent intent = new Intent(context, MainActivity.class)
            .putExtra("multi_parking_list", multiParkingList)
            .putExtra("push_model", (Serializable) null)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, MainActi\u2026.FLAG_ACTIVITY_CLEAR_TOP)");
        startActivity(intent);
        // Finishing removes the list, so Back from the main screen does not return here.
        finish();
    }

    @Override
    public void showUpdateRequired() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage(R.string.msg_update_required);
        builder.setPositiveButton(R.string.update, new ParkingLotListUpdateClickListener(this));
        // Non-cancelable, so Back or an outside touch cannot dismiss the dialog; only the update
        // button acts.
        builder.setCancelable(false);
        builder.create().show();
    }

    @Override
    public void showLoadError(ErrorType errorType) {
        binding.elError.showError(errorType);

        // Retry repeats the same load that onCreate starts, and a success then reaches
        // showParkingLots, which hides this panel.
        binding.elError.setRetryListener(new Function0() {
            @Override
            public Object invoke() {
                parkingLotListPresenter.loadParkingLots();
                return Unit.INSTANCE;
            }
        });
    }

    public static final int defaultIndex = 0;
}
