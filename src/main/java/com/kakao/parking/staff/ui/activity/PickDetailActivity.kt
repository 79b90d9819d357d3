/*
 * Shows one parking pick to staff and wires its action buttons. onCreate inflates the detail
 * panel, collects the views that can be hidden, passes the pick token and exit type from the
 * intent to the injected presenter, and asks it to load the pick. showPick fills the fields every
 * pick shows, then picks a layout by exit type and pick state, showing sections and binding the
 * two buttons to click actions built from this activity and the pick. validateEntryExitTime checks
 * a chosen entry or exit time, returning null when it is accepted and a message otherwise. A
 * static companion form exposes that check to Java callers.
 */
package com.kakao.parking.staff.ui.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.input.hide
import app.input.setThrottledClickWithInterval
import app.input.show
import app.log.DebugLog
import app.pick.ParkingActionPresenter
import app.pick.ParkingActionView
import app.ui.BaseActivity
import app.ui.binding.DetailPanelBinding
import app.ui2.PickerMode
import app.ui2.StaffToast
import app.util.DateFormatter
import com.kakao.parking.staff.R
import com.kakao.parking.staff.data.model.ExitType
import com.kakao.parking.staff.data.model.Pick
import com.kakao.parking.staff.data.model.PickState
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import ui.AppUiHelper

/**
 * Acts as the ParkingActionView for the presenter: close, clearPickViews, showActionResult and
 * showPick are its overrides.
 */
class PickDetailActivity : BaseActivity(), ParkingActionView {
    private lateinit var binding: DetailPanelBinding

    @Inject
    lateinit var pickDetailPresenter: ParkingActionPresenter

    /**
     * Filled in onCreate; calling clearPickViews before that throws, because the lateinit list is
     * not yet set.
     */
    private lateinit var itemViews: List<View>

    override fun showPick(pick: Pick, type: ExitType?) {
        binding.tvLicenseNumber.text = pick.licenseNumber
        binding.tvQualDiscount.visibility =
            if (pick.blockExit)
                View.VISIBLE
            else
                View.GONE

        // The pick number is shown as two groups of four, so 12345678 becomes 1234-5678.
        // Characters after the eighth are dropped, and a number shorter than eight characters
        // makes slice throw.
        binding.tvPickNumber.text =
            pick.getPickNumber().slice(0..3) +
                    "-" +
                    pick.getPickNumber().slice(4..7)
        binding.tvPrice.text = pick.getSelectedPriceItemString()
        binding.tvRequestedAt.text = DateFormatter.format(pick.createdAt) + " 신청"

        // Without a pick state only the header fields above are filled, and no title, section or
        // button is set.
        val pickState = pick.pickState ?: return
        DebugLog.logger.debug("PickState: $pickState , ExitType: $type")
        // A null exit type, or one not listed here, falls to the final else and leaves the body
        // unchanged.
        when (type) {
            ExitType.BEACON_CONNECTED,
            ExitType.GATE_KEEPER_CONNECTED -> {
                when (pickState) {
                    PickState.PICKED -> {
                        setTitle(AppUiHelper.getStringResourceAlt(R.string.label_pick_waiting))
                        binding.llEstimatedArrivalTime.show()
                        binding.tvEstimatedArrivalTime.text = pick.getEstimatedArrivalTimeString();

                        binding.tvGuideInputTime.show()
                        binding.tvGuideInputTime.text =
                            AppUiHelper.getStringResourceAlt(R.string.message_guide_input_enter_time)
                        binding.tvButton1.text =
                            AppUiHelper.getStringResourceAlt(R.string.label_btn_enter_confirm)
                        binding.tvButton1.show()
                        // Both buttons throttle clicks with an interval of 2, and each action
                        // receives this activity and the current pick.
                        binding.tvButton1.setThrottledClickWithInterval(
                            2L,
                            EnterTimePickerAction(this, pick)
                        )
                        binding.tvButton2.text =
                            AppUiHelper.getStringResourceAlt(R.string.label_btn_enter_cancel)
                        binding.tvButton2.show()
                        binding.tvButton2.setThrottledClickWithInterval(
                            2,
                            EnterNowConfirmAction(this, pick)
                        )
                    }

                    PickState.ENTERED -> {
                        setTitle(AppUiHelper.getStringResourceAlt(R.string.pick_state_entered))

                        binding.llEnterTime.show()
                        binding.tvEnterTime.text = pick.enteredAt?.let {
                            DateFormatter.format(
                                it
                            )
                        }

                        binding.tvGuideInputTime.show()
                        binding.tvGuideInputTime.text =
                            AppUiHelper.getStringResourceAlt(R.string.message_guide_input_exit_time)
                        binding.llCurrentParkingTime.show()
                        binding.tvCurrentParkingTime.text = pick.getParkingDuration(pick.enteredAt)
                        binding.tvButton1.text =
                            AppUiHelper.getStringResourceAlt(R.string.label_btn_enter_confirm)
                        binding.tvButton1.show()
                        binding.tvButton1.setThrottledClickWithInterval(
                            2L,
                            ExitTimePickerAction(this, pick)
                        )
                        binding.tvButton2.text =
                            AppUiHelper.getStringResourceAlt(R.string.label_btn_dialog_exit_cancel)
                        binding.tvButton2.show()
                        binding.tvButton2.setThrottledClickWithInterval(
                            2L,
                            ExitNowConfirmAction(this, pick)
                        )
                    }

                    PickState.COMPLETED, PickState.EXITED -> {
                        showCompletedTimes(pick)
                    }

                    else -> {
                        //do nothing
                    }
                }
            }

            ExitType.TICKET_ONLY -> {
                when (pickState) {
                    PickState.COMPLETED -> {
                        setTitle(AppUiHelper.getStringResourceAlt(R.string.pick_state_completed))
                        binding.llTicketState.show()
                    }

                    PickState.PICKED, PickState.SERVICE_IN_USE -> {
                        setTitle(AppUiHelper.getStringResourceAlt(R.string.label_pick_waiting))
                        binding.llEstimatedArrivalTime.show()

                        binding.tvEstimatedArrivalTime.text = pick.getEstimatedArrivalTimeString();
                        binding.tvButton1.text =
                            AppUiHelper.getStringResourceAlt(R.string.business_ticket_use_message)
                        val estimatedArrivalTime = pick.estimatedArrivalTime
                        // When there is no estimated arrival time, this branch does not touch the
                        // button's visibility.
                        if (estimatedArrivalTime != null) {
                            // The button is shown only once the estimated arrival time has been reached
                            binding.tvButton1.visibility =
                                if (!estimatedArrivalTime.after(Calendar.getInstance().time))
                                    View.VISIBLE
                                else
                                    View.GONE
                        }
                        // UseTicketConfirmAction gets only the activity, not the pick.
                        binding.tvButton1.setThrottledClickWithInterval(
                            2L,
                            UseTicketConfirmAction(this)
                        )
                        binding.tvButton2.hide()
                    }

                    else -> {
                        //do nothing
                    }

                }
            }

            ExitType.LPR_CONNECTED -> {
                // The LPR guide text is shown before the state is checked, so it appears even when
                // no state branch matches. No buttons are bound for this exit type.
                binding.tvGuideLprParkinglot.show()
                when (pickState) {
                    PickState.PICKED -> {
                        setTitle(AppUiHelper.getStringResourceAlt(R.string.label_pick_waiting))
                        binding.llEstimatedArrivalTime.show()
                        binding.tvEstimatedArrivalTime.text = pick.getEstimatedArrivalTimeString()
                    }

                    PickState.ENTERED -> {
                        setTitle(AppUiHelper.getStringResourceAlt(R.string.pick_state_entered))
                        binding.llEnterTime.show()
                        binding.tvEnterTime.text = pick.enteredAt?.let {
                            DateFormatter.format(
                                it
                            )
                        }
                        binding.llCurrentParkingTime.show()
                        binding.tvCurrentParkingTime.text = pick.getParkingDuration(pick.enteredAt)
                    }

                    PickState.COMPLETED, PickState.EXITED -> {
                        showCompletedTimes(pick)
                    }

                    else -> {
                        //do nothing
                    }
                }
            }

            else -> {
                //do nothing
            }
        }
    }

    /**
     * Used by the COMPLETED and EXITED branches of both the beacon/gate-keeper types and the LPR
     * type. A missing entry or exit time leaves its text null.
     */
    private fun showCompletedTimes(pick: Pick) {
        setTitle(AppUiHelper.getStringResourceAlt(R.string.label_btn_exit_completed))
        binding.llEnterTime.show()
        binding.tvEnterTime.text = pick.enteredAt?.let { DateFormatter.format(it) }
        binding.llExitTime.show()
        binding.tvExitTime.text = pick.exitedAt?.let { DateFormatter.format(it) }
        binding.llTotalParkingTime.show()
        binding.tvTotalParkingTime.text = pick.getParkingDuration(pick.enteredAt, pick.exitedAt)
    }

    override fun close() {
        finish()
    }

    /**
     * Depends on onCreate having filled itemViews.
     */
    override fun clearPickViews() {
        itemViews.forEach {
            it.hide()
        }
    }

    override fun showActionResult(pickerMode: PickerMode) {
        // The toast is built from the picker mode alone, so its message depends on which action
        // finished.
        StaffToast(this, pickerMode).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before itemViews is built, because the list reads its views.
        binding = DetailPanelBinding.inflate(layoutInflater)
        setBodyContent(binding.root, true, true)

        // These are the views that clearPickViews hides. A view that showPick can show must be listed
        // here, or it stays visible across reloads.
        itemViews = listOf(
            binding.llEstimatedArrivalTime,
            binding.llEnterTime,
            binding.llCurrentParkingTime,
            binding.llTicketState,
            binding.llExitTime,
            binding.llTotalParkingTime,
            binding.tvGuideLprParkinglot,
            binding.tvGuideInputTime,
            binding.tvButton1,
            binding.tvButton2
        )
        setToolbarTint(ContextCompat.getColor(this, R.color.colorAccent))
        // getStringExtra returns null when the extra is absent, so the presenter can receive a
        // null token.
        pickDetailPresenter.setPickToken(intent?.getStringExtra("pick_token"))
        pickDetailPresenter.setExitType(intent?.getSerializableExtra("exit_type") as ExitType)
        // The token and exit type are handed over first, because loadPick takes no arguments.
        pickDetailPresenter.loadPick()
    }

    /**
     * Returns null when the time is accepted and a message when it is not. A picker mode other
     * than ENTER or EXIT is always accepted, and ENTER with no created time is accepted too.
     */
    fun validateEntryExitTime(pickerMode: PickerMode, pick: Pick, date: Date): String? {
        if (pickerMode == PickerMode.ENTER) {
            if (pick.createdAt != null) {
                // Entry time must not be later than 10:00 on the day after the request
                Calendar.getInstance().let {
                    it.time = pick.createdAt!!
                    it.add(Calendar.DATE, 1)
                    // Only the hour and minute are set, so seconds and milliseconds carry over
                    // from createdAt. A request at 21:15:30 gives a limit of 10:00:30 on the next
                    // day.
                    it.set(Calendar.HOUR_OF_DAY, 10)
                    it.set(Calendar.MINUTE, 0)
                    // A date at or before the limit returns null, with no lower bound. A later
                    // date leaves the block and reaches the final message.
                    if (date <= it.time) {
                        return null
                    }
                }
            } else {
                return null
            }
        } else if (pickerMode == PickerMode.EXIT) {
            // With no entry time, any exit time is accepted.
            if (pick.enteredAt != null) {
                pick.enteredAt!!.let { inTime ->
                    val diff = date.time - inTime.time
                    // Minutes and hours are remainders within an hour and a day and are only
                    // logged. For example, a gap of 3 days 5 hours 20 minutes gives 3, 5 and 20.
                    val diffMinutes = diff / (60 * 1000) % 60
                    val diffHours = diff / (60 * 60 * 1000) % 24
                    val diffDays = diff / (24 * 60 * 60 * 1000)

                    DebugLog.logger.debug("$diffDays 일 $diffHours 시간 $diffMinutes 분")
                    val(days, hours, minutes) = Triple(diffDays, diffHours, diffMinutes)
                    // Seven whole days or more is rejected first. An exit before entry makes diff
                    // negative, so days is zero or below and the next check returns the
                    // exit-before-entry message.
                    if (days >= 7) {
                        return "입력 시간이 잘못되었습니다."
                    } else if (inTime > date) {
                        return "출차 시각이 입차 시각보다 빠릅니다."
                    }
                    return null
                }
            } else {
                return null
            }
        } else {
            return null
        }

        // Reached only for ENTER when the pick has a created time and the date is past the limit.
        return "입력 시간이 잘못되었습니다."
    }

    companion object {
        /**
         * Static form of validateEntryExitTime for the Java click actions.
         */
        @JvmStatic
        fun validateEntryExitTime(activity: PickDetailActivity, pickerMode: PickerMode, pick: Pick, date: Date) =
            activity.validateEntryExitTime(pickerMode, pick, date)
    }
}
