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
import presenter.RecommendListener

class LotRecommendPresenter(
    val repository: ParkingRepository,
    recommendView: ParkingLotRecommendView,
    private val listener: RecommendListener?
) : BasePresenter<ParkingLotRecommendView>(recommendView), ParkingLotRecommendContract {

    /**
     * Holds the required version from the last successful app info fetch; while it is null, every
     * onStop fetches again.
     */
    private var requiredVersion: String? = null

    private fun notifyIfOutdated(localVersion: String) {
        val currentVersion = BaseApplication.getInstance().versionName()
        if (VersionCheck.isUpdateNeeded(currentVersion, localVersion)) {
            view?.showEmpty()
        }
    }

    override fun onStop() {
        // Copied to a local so the null check smart-casts, since the fetch callback writes the
        // property.
        val localRequiredVersion = requiredVersion
        if (localRequiredVersion == null) {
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
                    requiredVersion = appInfo.requiredVersion
                    notifyIfOutdated(appInfo.requiredVersion ?: "")
                }
            }
            // Starts alongside the fetch without waiting for it, so network info is sent on each
            // onStop until a fetch succeeds.
            Thread { reportNetworkInfo(this) }.start()
        } else {
            notifyIfOutdated(localRequiredVersion)
        }
    }

    companion object {
        private fun reportNetworkInfo(presenter: LotRecommendPresenter) {
            val app = StaffApp.getInstance()
            val networkOperatorName =
                (app.getSystemService("phone") as TelephonyManager).networkOperatorName
            val cm = app.getSystemService("connectivity") as ConnectivityManager
            val activeNetworkInfo = cm.activeNetworkInfo
            val typeName = activeNetworkInfo?.typeName ?: ""
            val subtypeName = activeNetworkInfo?.subtypeName ?: ""
            // Configuration.locales exists from API 24; older releases only have the single locale
            // field.
            val languageCode =
                if (Build.VERSION.SDK_INT >= 24) app.resources.configuration.locales[0].language else app.resources.configuration.locale.language
            // Both the result and error handlers are no-ops, so a failed report is dropped
            // silently.
            presenter.repository.sendNetworkInfo(
                networkOperatorName, "$typeName $subtypeName", languageCode
            ).applyErrorHandling().subscribe({}, {})
        }
    }

    override fun start() {
        listener?.showProgress()
        repository.fetchRecommendations().applyErrorHandling({
            view?.onRecommendationSelected(
                ErrorType.NETWORK_ERROR
            )
        }, {
            view?.onRecommendationSelected(
                ErrorType.UNKNOWN_ERROR
            )
        }).subscribe { response ->
            if (response.isSuccessful) {
                (response.getModel() as List<ParkingLotRecommend>).apply {
                    // A single recommendation is selected directly without showing the list; zero
                    // or several go to showRecommendations.
                    if (size == 1) {
                        repository.recommendStore().select(this[0].id)
                        view?.setLoading(false)
                    } else view?.showRecommendations(this)
                }
            }
            // Runs after every response, successful or not.
            listener?.hideProgress()
        }
    }

    override fun showRecommend(recommend: ParkingLotRecommend?) {
        // A null recommendation is ignored and leaves the loading state unchanged.
        if (recommend != null) {
            repository.recommendStore().select(recommend.id)
            view?.setLoading(true)
        }
    }
}
