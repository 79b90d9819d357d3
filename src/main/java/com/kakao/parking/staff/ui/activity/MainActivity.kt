/*
 * Shows a parking lot's today and tomorrow pick lists in two RecyclerViews and renders whatever
 * the injected presenter pushes back through the PickListView callbacks. onCreate reads the push
 * model and the multi_parking_list flag from the intent and gives the push's pick token to both
 * adapters. On Android 13 and later it waits on the notification permission before calling
 * applyPushModel. applyPushModel wires search, lists, scrolling, refresh and the recommend switch,
 * then asks for the first load. multiParkingList decides what back, home and the settings menu do.
 */
package com.kakao.parking.staff.ui.activity

import app.parking.ui.PickListAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.content.ContextWrapper
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BaseActivity
import app.ui.TransitionAnimation
import com.kakao.parking.staff.R
import com.kakao.parking.staff.data.model.ExitType
import com.kakao.parking.staff.data.model.ParkingLotRecommend
import com.kakao.parking.staff.data.model.Pick
import com.kakao.parking.staff.data.model.ProductType
import com.kakao.parking.staff.data.model.PushModel
import app.ui.binding.MainBinding
import ui.AppUiHelper
import ui.FeatureFlags
import app.event.Subscribe
import app.input.hide
import app.input.setThrottledClick
import app.input.show
import app.injection.MainActivityUpdateClickListener
import app.injection.PickCountScrollListener
import app.injection.PushTokenRunnable
import app.injection.SmsVerificationRefreshListener
import app.permission.PermissionChecker
import app.pick.PickListContract
import app.pick.PickListView
import format.TemplateFormatter
import app.ui2.ErrorType
import app.ui2.StaffDialog
import app.ui2.setConfirmListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class MainActivity : BaseActivity(), PickListView {


  @Inject
  lateinit var mainPresenter: PickListContract

  @Inject
  lateinit var todayPickListAdapter: PickListAdapter

  @Inject
  lateinit var tomorrowPickListAdapter: PickListAdapter

  @Inject
  lateinit var permissions: PermissionChecker

  private lateinit var binding: MainBinding
  /**
   * Set from the intent in onCreate; when true, home shows an up arrow, back leaves the lot
   * through the presenter, and the settings menu is not inflated.
   */
  private var multiParkingList: Boolean = false

  @SuppressLint("MissingSuperCall")
  override fun onCreate(savedInstanceState: Bundle?) {
    // The MissingSuperCall suppression applies because super.onCreate is not called directly here.
    createAndRegister(savedInstanceState)
    binding = MainBinding.inflate(layoutInflater)
    setBodyContent(binding.root, hasToolbar = true, navigationWhite = true)
    setToolbarTint(ContextCompat.getColor(this, R.color.normal))

    val pushModel = intent.getSerializableExtra("push_model") as PushModel?
    multiParkingList = intent.getSerializableExtra("multi_parking_list") as Boolean
    todayPickListAdapter.setPushLicense(pushModel?.pickToken)
    tomorrowPickListAdapter.setPushLicense(pushModel?.pickToken)

    // Action bar home options follow multiParkingList
    supportActionBar?.setDisplayHomeAsUpEnabled(multiParkingList)
    supportActionBar?.setHomeButtonEnabled(multiParkingList)

    // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices run setup at
    // once.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      if (permissions.isGranted(Manifest.permission.POST_NOTIFICATIONS)) {
        applyPushModel(pushModel)
      } else {
        // The callback ignores the emitted value, so setup proceeds once the request emits,
        // whether or not permission was granted.
        permissions.requestPermission(Manifest.permission.POST_NOTIFICATIONS)
          .subscribe { applyPushModel(pushModel) }
      }
    } else {
      applyPushModel(pushModel)
    }
  }

  private fun applyPushModel(pushModel: PushModel?) {
    // If the login check fails, no listeners are attached and no load is started.
    if (!mainPresenter.checkLogin(pushModel)) {
      return
    }

    // Each text change filters both adapters with the same query, so the two lists stay in step.
    binding.searchLayout.addTextChangeListener { query, _ ->
      todayPickListAdapter.filter(query)
      tomorrowPickListAdapter.filter(query)
    }
    binding.searchLayout.setOnSearchListener {
      binding.searchLayout.hideKeyboard()
    }

    binding.rcvTodayPickList.layoutManager = LinearLayoutManager(this)
    binding.rcvTomorrowPickList.layoutManager = LinearLayoutManager(this)

    binding.rcvTodayPickList.adapter = todayPickListAdapter
    binding.rcvTomorrowPickList.adapter = tomorrowPickListAdapter

    binding.scrollView.setOnScrollChangeListener(PickCountScrollListener(binding, this))
    binding.swipeRefresh.setOnRefreshListener(SmsVerificationRefreshListener(this))
    binding.ivRecommendSwitch.setThrottledClick(0L) { mainPresenter.switchRecommendState(binding.ivRecommendSwitch.isChecked) }

    mainPresenter.loadPickList(false)
  }

  override fun openLogin() {
    startActivity(Intent(this, LoginActivity::class.java))
    finish()
  }

  override fun showPickLists(
    todayPickList: List<Pick>,
    tomorrowPickList: List<Pick>,
    recommend: ParkingLotRecommend?
  ) {
    binding.elError.hide()
    // With no recommend, only the today list is hidden and both empty labels are shown; the title
    // and counts keep their previous values.
    if (recommend == null) {
      binding.rcvTodayPickList.hide()
      binding.tvEmptyToday.show()
      binding.tvEmptyTomorrow.show()
      return
    }

    title = recommend.name
    binding.pclCount.updateCounts(recommend, todayPickList)

    // todayPicks
    val calendar = Calendar.getInstance()
    val dateFormat = SimpleDateFormat("MM/dd", Locale.getDefault())

    val today = "(${dateFormat.format(calendar.time)})"
    // Adding one to DAY_OF_MONTH rolls over month and year ends, so tomorrow's label is always the
    // next calendar day.
    calendar.add(Calendar.DAY_OF_MONTH, 1)
    val tomorrow = "(${dateFormat.format(calendar.time)})"

    binding.tvTodayDate.text = "${getString(R.string.today_pick)}  $today"
    todayPickListAdapter.submitPicks(recommend, todayPickList) {
      TodayListVisibilityUpdater(binding, this).invoke(it)
    }

    // tomorrowPicks
    binding.tvTomorrowDate.text = "${getString(R.string.tomorrow_pick)}  $tomorrow"
    tomorrowPickListAdapter.submitPicks(recommend, tomorrowPickList) {
      TomorrowListVisibilityUpdater(binding, this).invoke(it)
    }
  }

  override fun openParkingLotList() {
    startActivity(Intent(this, ParkingLotListActivity::class.java))
    finish()
  }

  override fun openPick(pickToken: String, exitType: ExitType?) {
    startActivity(
      Intent(this, PickDetailActivity::class.java)
        .putExtra("pick_token", pickToken)
        .putExtra("exit_type", exitType)
    )
  }

  override fun showLoadError(errorType: ErrorType?) {
    binding.elError.showError(errorType)
    // A retry passes true to loadPickList, while onCreate and onResume pass false.
    binding.elError.setRetryListener { mainPresenter.loadPickList(true) }
  }

  override fun hideRefreshing() {
    binding.swipeRefresh.setRefreshing(false)
  }

  override fun showRefreshing() {
    binding.swipeRefresh.setRefreshing(true)
  }

  @SuppressLint("SetTextI18n")
  override fun showPickCount(count: Int) {
    // A count of zero or less hides the notice instead of showing the message.
    if (count > 0) {
      binding.tvRemainCount.text =
        TemplateFormatter.bind(count, getString(R.string.remain_pick_list), "count").format()
      binding.llNotice.show()
    } else {
      binding.llNotice.hide()
    }
  }

  override fun confirmRecommendOff(onConfirm: () -> Unit, productType: ProductType?) {
    // Both branches build the same dialog and differ only in the message; a null product type gets
    // the reservation message.
    if (productType != null && productType == ProductType.HYBRID) {
      StaffDialog(
        this,
        message = getString(R.string.msg_product_hybrid_only_reservation),
        hasCancel = true
      ).setConfirmListener { onConfirm() }
    } else {
      // RESERVATION & ONLY_ONSITE
      StaffDialog(
        this,
        message = getString(R.string.msg_product_reservation_onlysite),
        hasCancel = true
      ).setConfirmListener { onConfirm() }
    }
  }

  @SuppressLint("ResourceType")
  override fun showParkingLotState(show: Boolean?, autoExit: Boolean?, histanced: Boolean?, productType: ProductType?) {
    // A null product type leaves the switcher's visibility as it was.
    when (productType) {
      ProductType.RESERVATION -> binding.llMainSaleSwitcher.show()
      ProductType.ONLY_ONSITE -> binding.llMainSaleSwitcher.hide()
      ProductType.HYBRID -> binding.llMainSaleSwitcher.show()
      else -> {}
    }

    val resource: Int
    // Example: autoExit false gives the customer capacity message; histanced false with autoExit
    // true or null gives the auto-exit message. In both cases the switch and status are disabled,
    // and the switch's checked state is left unchanged.
    if (histanced == false || autoExit == false) {
      binding.ivRecommendSwitch.isEnabled = false
      binding.tvSaleStatus.isEnabled = false
      resource = when (autoExit) {
        false -> R.string.customer_msg_maximum_capacity_reached
        else -> R.string.auto_exit_maximum_capacity_reached
      }
    } else {
      binding.tvSaleStatus.isEnabled = true
      // A null show is treated the same as false, so the switch is unchecked.
      if (show == true) {
        binding.ivRecommendSwitch.isEnabled = true
        binding.ivRecommendSwitch.isChecked = true
        resource = R.string.status_inform_for_sales_on
      } else {
        binding.ivRecommendSwitch.isEnabled = true
        binding.ivRecommendSwitch.isChecked = false
        resource = R.string.status_inform_for_sales_off
      }
    }

    binding.tvSaleStatus.text = getString(resource)
  }

  override fun showUpdateRequired() {
    with(AlertDialog.Builder(this)) {
      setMessage(R.string.msg_update_required)
      setPositiveButton(R.string.update, MainActivityUpdateClickListener(this@MainActivity))
      // The dialog cannot be dismissed, so the update button is the only way out.
      setCancelable(false)
      create().show()
    }
  }

  override fun confirmRecommendOn(onConfirm: () -> Unit) {
    StaffDialog(
      this,
      message = getString(R.string.msg_auto_exit_permission),
      hasCancel = true
    ).setConfirmListener { onConfirm() }
  }

  override fun onBackPressed() {
    // Back first clears a non-empty search; only with an empty search does it leave the lot or
    // finish.
    if (binding.searchLayout.searchText.isNullOrEmpty()) {
      if (multiParkingList) {
        mainPresenter.leaveParkingLot()
      } else {
        finish()
      }
    } else {
      binding.searchLayout.clearText()
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {

    if (FeatureFlags.isDebugMenuEnabled()) {
      AppUiHelper.addDebugMenuItems(this, menu)
    }

    // Settings are offered only when this activity was not opened from a list of several lots.
    if (!multiParkingList) {
      menuInflater.inflate(R.menu.method_main, menu)
      menu.findItem(R.id.menuSetting).actionView?.setThrottledClick(2L) {
        startActivity(Intent(this, SettingActivity::class.java))
      }
    }

    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      // The home arrow clears the selected lot in the presenter before opening the lot list, which
      // also finishes this activity.
      android.R.id.home -> {
        mainPresenter.clearParkingLot()
        openParkingLotList()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  override fun onPause() {
    // Lifecycle mapping: onStart calls presenter.pause and checkVersion, onResume calls
    // presenter.onStart and reloads, and onPause calls presenter.onStop.
    mainPresenter.onStop()
    super.onPause()
  }

  @Subscribe
  fun onReceivePushEvent(pushModel: PushModel) {
    // runOnUiThread runs the runnable immediately if already on the main thread, otherwise it
    // posts it there.
    runOnUiThread(PushTokenRunnable(this, pushModel))
  }

  override fun onResume() {
    super.onResume()
    mainPresenter.onStart()
    // Reloading on every resume refreshes the lists after returning from the pick detail or
    // settings screens.
    mainPresenter.loadPickList(false)
  }

  override fun onStart() {
    super.onStart()
    mainPresenter.pause()
    mainPresenter.checkVersion()
  }

  override fun getExitTransition(): TransitionAnimation {
    return TransitionAnimation.getOpenTransition()
  }

  override fun getEnterTransition(): TransitionAnimation {
    return TransitionAnimation.getOpenTransition()
  }

  companion object {
    const val DEFAULT_STATE = 0

    /**
     * Static form of applyPushModel for the Java permission callback.
     */
    @JvmStatic
    fun applyPush(activity: MainActivity, pushModel: PushModel?) = activity.applyPushModel(pushModel)

    /**
     * Always marks a single-lot launch, and FLAG_ACTIVITY_CLEAR_TOP finishes any activities above
     * an existing MainActivity in the task.
     */
    fun newIntent(context: ContextWrapper, pushModel: PushModel?): Intent {
      return Intent(context, MainActivity::class.java)
        .putExtra("multi_parking_list", false)
        .putExtra("push_model", pushModel)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
  }

}
