/*
 * Shows a list from the injected adapter and a confirm button. A tap on the button asks the
 * presenter to check entry. When the presenter reports completion through showCheckComplete, the
 * screen opens the main screen in single-lot mode and closes itself.
 */
package com.kakao.parking.staff.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.parking.ui.PermissionAdapter;
import app.ui.BaseActivity;
import app.ui.binding.RecyclerTextBinding;
import app.input.ViewExtensionsKt;
import app.pick.EntryCheckPresenter;
import app.pick.EntryCheckView;

import java.io.Serializable;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequestActivity extends BaseActivity implements EntryCheckView {

    @Inject public EntryCheckPresenter permissionRequestPresenter;

    @Inject public PermissionAdapter permissionRequestAdapter;

    private RecyclerTextBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = RecyclerTextBinding.inflate(getLayoutInflater());
        setBodyContent(binding.getRoot(), false, false);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(permissionRequestAdapter);

        ViewExtensionsKt.setThrottledClickWithInterval(binding.btConfirm, 2L, new Function0() {
            @Override
            public Object invoke() {
                // The button does not navigate itself; navigation waits until the presenter calls
                // showCheckComplete.
                permissionRequestPresenter.checkEntry();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void showCheckComplete() {
        Context context = PermissionRequestActivity.this;

        // Same launch as the list screen's openPickList, except that multi_parking_list is fixed
        // to false; CLEAR_TOP reuses an existing main screen.
        Intent intent = new Intent(context, MainActivity.class)
            .putExtra("multi_parking_list", false)
            .putExtra("push_model", (Serializable) null)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, MainActi\u2026.FLAG_ACTIVITY_CLEAR_TOP)");
        startActivity(intent);
        // Finishing drops this screen, so Back cannot return to the check.
        finish();
    }

    public static final int defaultIndex = 0;
}
