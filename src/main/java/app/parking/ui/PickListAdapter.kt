/*
 * Shows a parking lot's picks as rows, keeping a full sorted list and a license-filtered subset,
 * and chooses between them by whether a query is set. submitPicks replaces the full list, sorted
 * with SortComparator, then reruns filter with the kept query so the subset and the count callback
 * stay in step. filter is also where new search text comes in. onBindViewHolder reads the same
 * query to choose its row source, colors each row by pick state and highlights matched digits in
 * the license. Row actions reach the lot and the push license through the companion accessors.
 */
package app.parking.ui

import android.text.Html
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ThreeLabelItemBinding
import com.kakao.parking.staff.StaffApp
import com.kakao.parking.staff.data.model.ParkingLotRecommend
import com.kakao.parking.staff.data.model.Pick
import com.kakao.parking.staff.data.model.PickState
import ui.AppUiHelper.getStringResource
import app.input.hide
import app.input.setThrottledClick
import app.input.show
import app.pick.PickListContract
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable
import rx.schedulers.Schedulers

class PickListAdapter @Inject constructor() :
    RecyclerView.Adapter<PickListAdapter.PickViewHolder>() {

    /**
     * Every pick from the last submitPicks, in SortComparator order; filteredPicks keeps that
     * order because filter walks this list from the start.
     */
    private var allPicks = ArrayList<Pick>()
    private var filteredPicks = ArrayList<Pick>()

    @Inject
    lateinit var pickPresenter: PickListContract

    /**
     * Current search text; when null or empty, rows come from allPicks and filteredPicks is left
     * empty.
     */
    private var query: String? = null
    
    /**
     * License of the pick to flag as coming from a push; set through setPushLicense and cleared
     * through the companion's clearPushLicense.
     */
    private var pushLicense: String? = null
    private var parkingLot: ParkingLotRecommend? = null
    /**
     * Called at the end of each filter with true when no rows are shown.
     */
    private var onCountChanged: ((Boolean) -> Unit)? = null

    class PickViewHolder(val binding: ThreeLabelItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickViewHolder {
        return PickViewHolder(
            binding = ThreeLabelItemBinding.inflate(
                LayoutInflater.from(parent.context), parent as RecyclerView
            )
        )
    }

    override fun getItemCount(): Int {
        // Must choose its list the same way as onBindViewHolder, or a position could index past
        // the end of the other list.
        return if (query.isNullOrEmpty()) allPicks.size else filteredPicks.size
    }

    fun submitPicks(
        parkingLotRecommend: ParkingLotRecommend,
        pickList: List<Pick>,
        onCountChanged: ((Boolean) -> Unit)?
    ) {
        parkingLot = parkingLotRecommend
        this.onCountChanged = onCountChanged
        pushLicense = pushLicense
        allPicks.clear()
        allPicks.addAll(
            pickList.sortedWith(SortComparator())
        )
        // Refiltering with the kept query rebuilds filteredPicks from the new list, redraws and
        // fires the new onCountChanged; without it an active search would keep showing rows from
        // the old list.
        filter(this.query)
    }

    override fun onBindViewHolder(holder: PickViewHolder, position: Int) {
        val pick = if (query.isNullOrEmpty()) allPicks[position] else filteredPicks[position]
        val binding = holder.binding

        // The push pick gets the highlight background and, after one second on the computation
        // scheduler, a TickUiAction for this holder. Other rows get the plain background, which
        // also resets recycled views.
        if (pick.isPickFromPush(pushLicense)) {
            binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    StaffApp.getInstance(),
                    app.resource.R.color.color_ffed4c
                )
            )

            Observable.timer(1L, TimeUnit.SECONDS, Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe { TickUiAction(holder, this).invoke(it) }
        } else {
            binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    StaffApp.getInstance(),
                    app.resource.R.color.color_F7F6F9
                )
            )
        }

        // The state picks the info text and the divider color; any state not listed hides the info
        // line and gives the divider the plain background color.
        when (pick.pickState) {
            PickState.PICKED, PickState.SERVICE_IN_USE -> {
                binding.tvInfoContent.text = pick.getSelectedPriceItemStringInEnteredList()
                binding.tvInfoContent.show()
                applyStatusColor(binding, app.resource.R.color.color_4c8aff)
            }

            PickState.ENTERED -> {
                binding.tvInfoContent.text = StaffApp.getInstance().getString(
                    app.resource.R.string.lbl_payment_wait
                ) + pick.getParkingDuration(pick.enteredAt)
                binding.tvInfoContent.show()
                applyStatusColor(binding, app.resource.R.color.color_00d6cf)
            }

            PickState.EXITED, PickState.COMPLETED -> {
                // Time-priced lots show the fee label with the duration from entry to exit. Other
                // lots name the ticket item whose code equals the pick's ticketItemCode, or show
                // the invalid-product label when none matches or the item list is null.
                val subTitle: String = if (parkingLot?.isTimePrice() == true) {
                    StaffApp.getInstance().getString(
                        app.resource.R.string.lbl_parking_fee
                    ) + pick.getParkingDuration(pick.enteredAt, pick.exitedAt)
                } else {
                    val name = pick.pickedKakaoTicketItems?.firstOrNull {
                        it.code == pick.ticketItemCode
                    }?.displayName
                    if (name == null) {
                        // 일치하는 상품이 없는 경우
                        getStringResource(app.resource.R.string.lbl_invalid_product)
                    } else {
                        getStringResource(app.resource.R.string.format_using_coupon) + name
                    }
                }
                binding.tvInfoContent.text = subTitle
                binding.tvInfoContent.show()
                applyStatusColor(binding, app.resource.R.color.color_ffca00)
            }

            else -> {
                binding.tvInfoContent.hide()
                applyStatusColor(binding, app.resource.R.color.color_F7F6F9)
            }
        }

        val currentQuery: String? = this.query
        val licenseNumber = pick.licenseNumber
        val licenseView = binding.titleView

        if (!currentQuery.isNullOrEmpty()) {
            // 숫자만 남긴 번호에서 검색어를 강조한 뒤, 숫자가 아닌 문자를 원래 위치에 다시 넣는다
            val builder =
                SpannableStringBuilder(
                    Html.fromHtml(
                        licenseNumber.replace(Regex("\\D"), "").replace(
                            currentQuery,
                            "<font color='#0075ff'>$currentQuery</font>"
                        )
                    )
                )
            // Keys are indices in the original license and stay in ascending order, so each insert
            // lands after the earlier ones are back in place. For license "12A 3456" and query
            // "34", the digits "123456" become "12<font…>34</font>56", which Html.fromHtml turns
            // into "123456" with 34 colored. Inserting 'A' at 2 and then ' ' at 3 gives "12A 3456"
            // with the color still on 34.
            val nonDigits: MutableMap<Int, Char> = LinkedHashMap()
            licenseNumber.forEachIndexed { index, char ->
                if (!Character.isDigit(char)) {
                    nonDigits[index] = char
                }
            }
            for (entry in nonDigits) {
                builder.insert(entry.key, entry.value.toString())
            }
            licenseView.text = builder
        } else {
            licenseView.text = licenseNumber
        }

        // The tag is visible only when the pick blocks exit. The root click goes through
        // setThrottledClick with 2L and a PickExitAction for this adapter and pick.
        binding.tvQualDiscount.visibility = if (!pick.blockExit) View.GONE else View.VISIBLE
        (binding.root as ConstraintLayout).setThrottledClick(
            2L,
            PickExitAction(this, pick)
        )
    }

    fun setPushLicense(pushLicense: String?) {
        this.pushLicense = pushLicense
    }
    

    /**
     * Sets the divider to the state color and both text views to the same dark color, so a row
     * recycled from another state is fully reset.
     */
    private fun applyStatusColor(
        binding: ThreeLabelItemBinding,
        @ColorRes colorRes: Int
    ) {
        val context = StaffApp.getInstance()
        binding.divideView.setBackgroundColor(
            ContextCompat.getColor(
                context,
                colorRes
            )
        )
        binding.titleView.setTextColor(
            ContextCompat.getColor(
                context,
                app.resource.R.color.color_333333
            )
        )
        binding.tvInfoContent.setTextColor(
            ContextCompat.getColor(
                context,
                app.resource.R.color.color_333333
            )
        )
    }

    /**
     * Stores the query before filling filteredPicks, so getItemCount and binding read the same
     * value. For license "12 3456" and query "123", both the space-free and digit-only forms are
     * "123456" and match. Query "12 3" matches neither form, because the query keeps its space.
     */
    fun filter(query: String?) {
        this.query = query
        filteredPicks.clear()
        if (query != null && query.isNotEmpty()) {
            val matchedPicks = ArrayList<Pick>()
            for (pick in allPicks) {
                // The license is matched without its spaces, or as its digits alone (as highlighted
                // below); the query is used as typed.
                if (pick.licenseNumber.replace(" ", "").contains(query) || pick.licenseNumber.replace(Regex("\\D"), "").contains(query)) {
                    matchedPicks.add(pick)
                }
            }
            filteredPicks.addAll(matchedPicks)
        }
        // The whole list is redrawn, since both the row source and its size may change.
        notifyDataSetChanged()
        // itemCount is read after the update, so the callback gets true when the query, or an
        // empty list, leaves no rows.
        onCountChanged?.invoke(itemCount == 0)
    }

    /**
     * Accessors for the Java row actions (PickExitAction, TickUiAction).
     */
    companion object {
        @JvmStatic
        fun getParkingLot(adapter: PickListAdapter): ParkingLotRecommend? = adapter.parkingLot

        @JvmStatic
        fun clearPushLicense(adapter: PickListAdapter) {
            adapter.setPushLicense(null)
        }
    }
}
