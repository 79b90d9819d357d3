/*
 * Drives the parking-lot selection screen. It checks the app's required version, reports network
 * details, loads the staff's lots and records the chosen lot on the repository's local user.
 * checkVersion fetches app info until a successful response stores a required version, then
 * compares against that cached value. loadParkingLots skips the list when exactly one lot comes
 * back, and selectParkingLot handles a lot picked from the list. Both select the lot before asking
 * the view to open the pick list.
 */
package app.pick

import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import ui.BaseApplication
import app.ui2.ErrorType
import app.network.applyErrorHandling
import app.version.VersionCheck
import app.log.DebugLog
import com.kakao.parking.staff.StaffApp
import com.kakao.parking.staff.data.model.AppInfo
import com.kakao.parking.staff.data.model.ParkingLotRecommend
import data.ParkingRepository
import base.BasePresenter
import presenter.ProgressView

class ParkingLotListPresenter(
    val repository: ParkingRepository,
    view: ParkingLotListView,
    private val progressView: ProgressView?
) : BasePresenter<ParkingLotListView>(view), ParkingLotListContract {

    /**
     * Holds the required version from the last successful app info fetch; while it is null, every
     * checkVersion fetches again.
     */
    private var requiredVersion: String? = null

    /**
     * Compares the installed version name with the required one through VersionCheck, and asks the
     * view to prompt for an update only when VersionCheck says one is needed.
     */
    private fun notifyIfOutdated(requiredVersion: String) {
        val currentVersion = BaseApplication.getInstance().versionName()
        if (VersionCheck.isUpdateNeeded(currentVersion, requiredVersion)) {
            view?.showUpdateRequired()
        }
    }

    override fun checkVersion() {
        val cachedRequiredVersion = requiredVersion
        if (cachedRequiredVersion == null) {
            repository.getAppInfo().applyErrorHandling().subscribe { response ->
                if (response.isSuccessful) {
                    val appInfo = response.getModel() as AppInfo
                    DebugLog.d(
                        "Current Ver:" + BaseApplication.getInstance().versionName()
                            + ", Latest Ver:"
                            + appInfo.latestVersion
                            + ", Required Ver: "
                            + appInfo.requiredVersion
                    )
                    // If the model's requiredVersion is null, the cache stays null so the next
                    // call fetches again, while this call compares against an empty string.
                    requiredVersion = appInfo.requiredVersion
                    notifyIfOutdated(appInfo.requiredVersion ?: "")
                }
            }
            // Starts alongside the fetch without waiting for it, so network info is sent on each
            // checkVersion until a fetch succeeds.
            Thread { reportNetworkInfo(this) }.start()
        } else {
            notifyIfOutdated(cachedRequiredVersion)
        }
    }

    companion object {
        /**
         * Reads the operator name, the active network's type and subtype, and the first locale's
         * language (the single configuration locale below API 24), then sends them. Both subscribe
         * handlers are empty, so the result and any error are dropped. With no active network, the
         * connection string is a single space.
         */
        private fun reportNetworkInfo(presenter: ParkingLotListPresenter) {
            val app = StaffApp.getInstance()
            val networkOperatorName =
                (app.getSystemService("phone") as TelephonyManager).networkOperatorName
            val cm = app.getSystemService("connectivity") as ConnectivityManager
            val activeNetworkInfo = cm.activeNetworkInfo
            val typeName = activeNetworkInfo?.typeName ?: ""
            val subtypeName = activeNetworkInfo?.subtypeName ?: ""
            val languageCode =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) app.resources.configuration.locales[0].language else app.resources.configuration.locale.language
            presenter.repository.sendNetworkInfo(
                networkOperatorName, "$typeName $subtypeName", languageCode
            ).applyErrorHandling().subscribe({}, {})
        }
    }

    override fun loadParkingLots() {
        progressView?.showProgress()
        // The first handler given to applyErrorHandling shows NETWORK_ERROR and the second shows
        // UNKNOWN_ERROR.
        repository.fetchParkingLots().applyErrorHandling({
            view?.showLoadError(
                ErrorType.NETWORK_ERROR
            )
        }, {
            view?.showLoadError(
                ErrorType.UNKNOWN_ERROR
            )
        }).subscribe { response ->
            if (response.isSuccessful) {
                (response.getModel() as List<ParkingLotRecommend>).apply {
                    // A single lot is selected directly without showing the list; zero
                    // or several go to showParkingLots.
                    if (size == 1) {
                        // Passes false to openPickList here, while selectParkingLot passes true.
                        repository.localUser().select(this[0].id)
                        view?.openPickList(false)
                    } else view?.showParkingLots(this)
                }
            }
            // Hides progress for any response that reaches this handler, successful or not.
            progressView?.hideProgress()
        }
    }

    override fun selectParkingLot(parkingLot: ParkingLotRecommend?) {
        // A null lot is ignored and opens nothing.
        if (parkingLot != null) {
            repository.localUser().select(parkingLot.id)
            view?.openPickList(true)
        }
    }
}
