/*
 * Sets up the beacon check screen and its three buttons. Start and restart both ask the injected
 * BeaconCheckPresenter to check, and the customer-center button opens a view intent for a fixed
 * tel URI. Every button uses setThrottledClickListener with the same 2L interval.
 */
package com.kakao.parking.staff.ui.activity;

import com.kakao.parking.staff.R;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.ui.BaseActivity;

import app.ui.binding.ActivityBeaconCheckBinding;

import app.input.ViewExtensionsKt;

import app.pick.BeaconCheckPresenter;

import app.pick.BeaconCheckView;

import javax.inject.Inject;

public final class BeaconCheckActivity extends BaseActivity implements BeaconCheckView {

  /**
   * The click actions read this field directly. It must be injected before any button is tapped,
   * or check() is called on null and throws a NullPointerException.
   */
  @Inject
  public BeaconCheckPresenter beaconCheckPresenter;
  public static final int DEFAULT_CODE = 0;
  private ActivityBeaconCheckBinding binding;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding is inflated before setContentView, so its root becomes the content view and its
    // child views are available below.
    binding = ActivityBeaconCheckBinding.inflate(this.getLayoutInflater());
    setContentView(binding.getRoot());
    setToolbarTint(ContextCompat.getColor(this, R.color.white));

    // The start action is bound to tvCheckStart and the restart action to tvCheckRestart. Both run the
    // same presenter check.
    TextView checkStart = binding.tvCheckStart;
    Intrinsics.checkNotNullExpressionValue(checkStart, "tvCheckStart");
    ViewExtensionsKt.setThrottledClickListener(checkStart, 2L, new StartCheckAction());

    TextView checkRestart = binding.tvCheckRestart;
    Intrinsics.checkNotNullExpressionValue(checkRestart, "tvCheckRestart");
    ViewExtensionsKt.setThrottledClickListener(checkRestart, 2L, new RestartCheckAction());

    TextView customerCenter = binding.tvCustomerCenter;
    Intrinsics.checkNotNullExpressionValue(customerCenter, "tvCustomerCenter");
    ViewExtensionsKt.setThrottledClickListener(customerCenter, 2L, new CustomerCenterAction());
  }

  private final class StartCheckAction extends Lambda implements Function0 {

    StartCheckAction() {
      super(0);
    }

    @Override
    public final Object invoke() {
      BeaconCheckActivity.this.beaconCheckPresenter.check();
      return Unit.INSTANCE;
    }
  }

  private final class RestartCheckAction extends Lambda implements Function0 {

    RestartCheckAction() {
      super(0);
    }

    @Override
    public final Object invoke() {
      BeaconCheckActivity.this.beaconCheckPresenter.check();
      return Unit.INSTANCE;
    }
  }

  private final class CustomerCenterAction extends Lambda implements Function0 {

    CustomerCenterAction() {
      super(0);
    }

    @Override
    public final Object invoke() {
      try {
        // For a URI outside the intent: scheme, parseUri builds an ACTION_VIEW intent with the URI
        // as its data. If no app handles it, startActivity throws ActivityNotFoundException.
        BeaconCheckActivity.this.startActivity(Intent.parseUri("tel://1500-0000", Intent.URI_INTENT_SCHEME));
        return Unit.INSTANCE;
      } catch (Throwable thrown) {
        // parseUri declares the checked URISyntaxException, which Function0.invoke cannot declare;
        // rethrow passes it on unchanged.
        throw rethrow(thrown);
      }
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
