/*
 * Drives the pick list screen. It checks login and the required app version, loads the pick list
 * for the stored parking lot id, and caches the lot's open and recommend flags so updateView can
 * decide what the view shows. Each load response refreshes the cached flags and pick count and
 * arms a five-minute timer that calls loadPickList again on the main thread. The paused flag is
 * shared between the lifecycle methods and that timer: onStop and pause set it, and onStart clears
 * it. Recommend toggles go through a view confirmation and then the repository, and separate
 * handler classes reach this presenter's state through the companion accessors.
 */
package app.pick

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.kakao.parking.staff.StaffApp
import com.kakao.parking.staff.data.model.ExitType
import com.kakao.parking.staff.data.model.PickState
import com.kakao.parking.staff.data.model.ProductType
import com.kakao.parking.staff.data.model.PushModel
import java.util.Timer
import java.util.TimerTask
import base.BasePresenter
import app.base.ErrorView
import presenter.ProgressView
import ui.BaseApplication
import data.ParkingRepository
import app.ui2.ErrorType
import app.log.DebugLog
import app.common.runOnMainThread
import app.network.applyErrorHandling
import app.push.PushNotifier
import app.version.VersionCheck

class PickListPresenter(private val repository: ParkingRepository, view: PickListView, private val progressView: ProgressView?, private val errorView: ErrorView?): BasePresenter<PickListView>(view), PickListContract  {
    /**
     * Caches the required version from the first successful app info response; once it is set,
     * checkVersion reuses it and skips both the request and the network report.
     */
    private var requiredVersion: String? = null
    private var paused: Boolean = false
    private var refreshTimer: Timer? = null
    private var productType: ProductType? = null
    /**
     * Holds the number of PICKED and SERVICE_IN_USE entries across today's and tomorrow's lists
     * from the last successful load.
     */
    private var pickCount = 0
    /**
     * These three flags stay null until a response carries a parkingLot; switchRecommendState
     * treats null as open, but updateView does not.
     */
    private var recommendState: Boolean? = null
    private var fieldNowOpened: Boolean? = null
    private var kakaoNowOpened: Boolean? = null

    private fun callCheckVersion(version: String) {
        // Compares the installed version name with the required one; only the update-needed case
        // reaches the view.
        if (VersionCheck.isUpdateNeeded(BaseApplication.appContextProvider.get().versionName(), version)) {
            view()?.showUpdateRequired()
        } else {
            return
        }
    }

    /**
     * Sends the carrier name, network type and language of the device.
     */
    @SuppressLint("MissingPermission")
    private fun reportNetworkInfo() {
        // Runs on the plain thread that checkVersion starts, not on the main thread.
        val manager = StaffApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val operatorName = manager.networkOperatorName

        val connManager = StaffApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = connManager.activeNetworkInfo

        // For example, type MOBILE with subtype LTE gives "MOBILE LTE"; with no active network
        // both parts fall back to empty, leaving a single space.
        val networkDescription = "${info?.typeName ?: ""} ${info?.subtypeName ?: ""}"
        var language: String

        // API 24 replaced the single configuration locale with a locale list, and entry 0 is the
        // primary language.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            language = StaffApp.getInstance().resources.configuration.locales[0].language
        } else {
            language = StaffApp.getInstance().resources.configuration.locale.language
        }


        // Both subscribe callbacks are empty, so the outcome of the report is ignored.
        repository.sendNetworkInfo(operatorName, networkDescription, language).applyErrorHandling().subscribe(
            {},
            {}
        )

    }

    private fun updateView() {
        view()?.showParkingLotState(recommendState, fieldNowOpened, kakaoNowOpened, productType)

        // Any null flag, as before the first load, fails these checks and yields -1.
        if (fieldNowOpened == true && kakaoNowOpened == true && recommendState == false) {
            view()?.showPickCount(pickCount)
        } else {
            view()?.showPickCount(-1)
        }
    }

    override fun checkLogin(model: PushModel?): Boolean {
        // With no token, the login screen opens and false is returned.
        if (TextUtils.isEmpty(repository.localUser().token())) {
            view()?.openLogin()
            return false
        } else {
            // Stores the push's lot id so that the next loadPickList fetches that lot.
            model?.parkingLotId?.let { repository.localUser().setParkingLotId(it) }
            return true
        }
    }

    override fun clearParkingLot() {
        // -1 marks "no lot"; loadPickList then opens the lot list instead of fetching.
        repository.localUser().setParkingLotId(-1)
    }

    override fun onStop() {
        paused = true
        // A cancelled Timer cannot be reused, which is why loadPickList creates a new one for each
        // reload.
        refreshTimer?.cancel()
        refreshTimer?.purge()
        super.onStop()
    }

    override fun onStart() {
        paused = false
        PushNotifier.cancelAll()
    }

    override fun checkVersion() {
        // With the version cached, the check runs locally and returns before the request and the
        // network report.
        requiredVersion?.let {
            callCheckVersion(it)
            return
        }
        repository.getAppInfo().applyErrorHandling().subscribe {
            if (it.isSuccessful) {
                DebugLog.d("Current Ver:${BaseApplication.appContextProvider.get().versionName()}, Latest Ver:${it.model.latestVersion}, Required Ver: ${it.model.requiredVersion}")

                requiredVersion = it.model.requiredVersion
                // A null required version is passed on as an empty string.
                callCheckVersion(it.model.requiredVersion.orEmpty())
            }
        }

        Thread { reportNetworkInfo() }.start()
    }

    override fun loadPickList(showProgress: Boolean) {
        view()?.showRefreshing()

        if (showProgress) {
            progressView?.showProgress()
        }

        // Stops any pending reload so that a manual refresh does not leave a second one queued.
        refreshTimer?.cancel()
        refreshTimer?.purge()

        // A negative id (a cleared lot) opens the lot list; this branch schedules no reload.
        if (repository.localUser().getParkingLotId() < 0) {
            view()?.openParkingLotList()
        } else {
            repository.getPickList(repository.localUser().getParkingLotId()).applyErrorHandling(
                invalidRequestFailAction = {
                    view()?.showLoadError(ErrorType.NETWORK_ERROR)
                },
                serverOrUnknownErrorFailAction = {
                    view()?.showLoadError(ErrorType.UNKNOWN_ERROR)
                }
            ).subscribe {
                if (it.isSuccessful) {
                    view()?.showPickLists(it.model.todayList, it.model.tomorrowList, it.model.parkingLot)

                    it.model.parkingLot?.let {
                        recommendState = it.recommendState
                        fieldNowOpened = it.fieldNowOpened
                        kakaoNowOpened = it.kakaoNowOpened
                        productType = it.productType
                    }

                    // For example, two PICKED entries today plus one SERVICE_IN_USE entry tomorrow
                    // give 3; entries in other states are not counted.
                    pickCount = it.model.todayList.count { it.pickState == PickState.PICKED || it.pickState == PickState.SERVICE_IN_USE } + it.model.tomorrowList.count { it.pickState == PickState.PICKED || it.pickState == PickState.SERVICE_IN_USE }
                    updateView()
                }

                // Reloads the list once after five minutes
                object : TimerTask() {
                    /**
                     * A TimerTask runs on the timer's own thread, so the reload hops to the main
                     * thread before touching the view.
                     */
                    override fun run() {
                        // While paused (set by pause and onStop, cleared by onStart) the reload is
                        // skipped.
                        if (!paused) runOnMainThread { loadPickList(false) }
                    }
                }.let { task ->
                    // A load that overlaps another or ends after onStop leaves no second timer.
                    refreshTimer?.cancel()
                    if (paused) return@let
                    // The timer thread is non-daemon, and a period of Long.MAX_VALUE means the
                    // task fires only once after the five-minute delay.
                    refreshTimer = Timer("PickListRefreshTimer", false)
                    refreshTimer?.schedule(task, 1000L * 60 * 5, Long.MAX_VALUE)
                }

                // Progress and refreshing are hidden inside this result callback whether or not
                // the response was successful.
                if (showProgress) {
                    progressView?.hideProgress()
                }

                view()?.hideRefreshing()
            }
        }
    }

    override fun pause() {
        paused = true
    }

    override fun switchRecommendState(on: Boolean) {
        // Redraws the view from the cached flags before asking for confirmation; this method does
        // not change recommendState itself.
        updateView()

        // Null flags count as open here; if either flag is explicitly false, nothing is sent.
        if (fieldNowOpened != false && kakaoNowOpened != false) {
            if (on) {
                view()?.confirmRecommendOn {
                    progressView?.showProgress()
                    // The lot id is read when the user confirms, not when the switch is pressed.
                    repository.updateRecommendState(repository.localUser().getParkingLotId(), true).applyErrorHandling(serverOrUnknownErrorFailAction = { RecommendOnErrorHandler(this).invoke(it) }).subscribe { RecommendOnResultHandler(this).invoke(it) }
                }
            } else {
                // The off confirmation also receives the cached productType, which may still be
                // null.
                view()?.confirmRecommendOff({
                    progressView?.showProgress()
                    repository.updateRecommendState(repository.localUser().getParkingLotId(), false).applyErrorHandling(serverOrUnknownErrorFailAction = { RecommendOffErrorHandler(this).invoke(it) }).subscribe { RecommendOffResultHandler(this).invoke(it) }
                }, productType)
            }
        } else {
            return
        }
    }

    override fun leaveParkingLot() {
        // Clears the selected lot before opening the lot list.
        clearParkingLot()
        view()?.openParkingLotList()
    }

    override fun openPick(pickToken: String, exitType: ExitType?) {
        view()?.openPick(pickToken, exitType)
    }

    fun getRepository(): ParkingRepository {
        return repository
    }

    /**
     * Accessors for the Java callbacks of this presenter (RecommendOffTask and the result and error
     * handlers).
     */
    companion object {
        @JvmStatic
        fun getProgressView(presenter: PickListPresenter): ProgressView? = presenter.progressView

        @JvmStatic
        fun getErrorView(presenter: PickListPresenter): ErrorView? = presenter.errorView

        @JvmStatic
        fun setRecommendState(presenter: PickListPresenter, recommendState: Boolean?) {
            // This sets only the field; the view changes after callUpdateView.
            presenter.recommendState = recommendState
        }

        @JvmStatic
        fun callUpdateView(presenter: PickListPresenter) {
            presenter.updateView()
        }

        @JvmStatic
        fun isPaused(presenter: PickListPresenter): Boolean = presenter.paused
    }
}
