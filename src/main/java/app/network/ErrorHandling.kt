package app.network

import app.util.CommonResponse
import app.util.SessionManager
import com.kakao.parking.staff.data.remote.ErrorResponse
import rx.Observable

/**
 * Kotlin form of SessionManager.applyErrorHandling: each value becomes a CommonResponse, an error
 * becomes a CommonResponse with an ErrorResponse, and the request runs off the main thread with
 * its results on it. invalidRequestFailAction runs on a network error and
 * serverOrUnknownErrorFailAction on any other error; an action left out takes its default.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Observable<T>.applyErrorHandling(
    invalidRequestFailAction: (() -> Unit)? = null,
    serverOrUnknownErrorFailAction: ((ErrorResponse) -> Unit)? = null
): Observable<CommonResponse<T>> {
    // The mask takes the defaults that SessionManager keeps for the actions left out.
    var mask = 1 or 2 or 8
    if (invalidRequestFailAction == null) mask = mask or 4
    if (serverOrUnknownErrorFailAction == null) mask = mask or 0x10
    return SessionManager.applyErrorHandling(this, invalidRequestFailAction, serverOrUnknownErrorFailAction, mask) as Observable<CommonResponse<T>>
}
