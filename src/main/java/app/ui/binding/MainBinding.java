/*
 * Inflates the main activity layout and exposes sixteen of its descendants through typed public
 * fields: two pick lists, six text views, a recommend checkbox, a sale switcher, a notice row, a
 * scroll view, a swipe-refresh container and three custom layouts. inflate() runs seventeen
 * required lookups in a fixed order, then casts the root to RelativeLayout and passes everything
 * to the private constructor in one call. Any null lookup ends in a single NullPointerException
 * naming the id it failed on. getRoot() returns that inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import com.kakao.parking.staff.R;
import com.kakao.parking.staff.ui.custom.ErrorLayout;
import com.kakao.parking.staff.ui.custom.PickCountLayout;
import com.kakao.parking.staff.ui.custom.SearchLayout;

public final class MainBinding {
    /**
     * Typed as CheckBox, so the view with id iv_recommend_switch must be a CheckBox or a subclass,
     * or the cast in inflate() throws ClassCastException.
     */
    public final CheckBox ivRecommendSwitch;
    public final LinearLayout llNotice;
    public final ErrorLayout elError;
    public final LinearLayout llMainSaleSwitcher;
    /**
     * Filled from the view with id nsv_main, so a change to that id in the layout must be matched
     * in inflate().
     */
    public final NestedScrollView scrollView;
    public final TextView tvTodayDate;
    public final TextView tvEmptyToday;
    public final TextView tvSaleStatus;
    private final RelativeLayout rootView;
    public final PickCountLayout pclCount;
    public final RecyclerView rcvTodayPickList;
    public final RecyclerView rcvTomorrowPickList;
    public final TextView tvEmptyTomorrow;
    /**
     * Filled from the view with id search_view.
     */
    public final SearchLayout searchLayout;
    public final TextView tvTomorrowDate;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView tvRemainCount;

    /**
     * Parameter order must match the call in inflate(). The six text views are assigned in id
     * order, tvEmptyToday to tvTomorrowDate.
     */
    private MainBinding(RelativeLayout rootView, ErrorLayout elError, CheckBox ivRecommendSwitch, LinearLayout llMainSaleSwitcher, LinearLayout llNotice, NestedScrollView scrollView, PickCountLayout pclCount, RecyclerView rcvTodayPickList, RecyclerView rcvTomorrowPickList, SearchLayout searchLayout, SwipeRefreshLayout swipeRefresh, TextView tvEmptyToday, TextView tvEmptyTomorrow, TextView tvRemainCount, TextView tvSaleStatus, TextView tvTodayDate, TextView tvTomorrowDate) {
        this.rootView = rootView;
        this.elError = elError;
        this.ivRecommendSwitch = ivRecommendSwitch;
        this.llMainSaleSwitcher = llMainSaleSwitcher;
        this.llNotice = llNotice;
        this.scrollView = scrollView;
        this.pclCount = pclCount;
        this.rcvTodayPickList = rcvTodayPickList;
        this.rcvTomorrowPickList = rcvTomorrowPickList;
        this.searchLayout = searchLayout;
        this.swipeRefresh = swipeRefresh;
        this.tvEmptyToday = tvEmptyToday;
        this.tvEmptyTomorrow = tvEmptyTomorrow;
        this.tvRemainCount = tvRemainCount;
        this.tvSaleStatus = tvSaleStatus;
        this.tvTodayDate = tvTodayDate;
        this.tvTomorrowDate = tvTomorrowDate;
    }

    /**
     * Inflates with no parent, and the root must be a RelativeLayout, or the cast throws. Every
     * child is required, and the lookups run in a fixed order. `id` is updated before each lookup,
     * so the exception always names the first missing view, not every missing view.
     */
    public static MainBinding inflate(LayoutInflater inflater) {
        // `id` is declared without a value. Java's definite-assignment rule forces every path to
        // the throw to set it, which is why the else branch below exists.
        int id;
        // Inflated without a parent and not attached, so the root's layout_ attributes are not
        // resolved against a container here.
        View root = inflater.inflate(R.layout.activity_main, null, false);
        // Each cast to a custom type such as ErrorLayout assumes the layout declares that class or
        // a subclass. A different class fails with ClassCastException, not through the
        // NullPointerException path.
        ErrorLayout elError = (ErrorLayout) ViewBindings.findChildViewById(root, R.id.el_error);
        if (elError != null) {
            id = R.id.iv_recommend_switch;
            CheckBox ivRecommendSwitch = (CheckBox) ViewBindings.findChildViewById(root, R.id.iv_recommend_switch);
            if (ivRecommendSwitch != null) {
                id = R.id.ll_main_sale_switcher;
                LinearLayout llMainSaleSwitcher = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_main_sale_switcher);
                if (llMainSaleSwitcher != null) {
                    id = R.id.ll_notice;
                    LinearLayout llNotice = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_notice);
                    if (llNotice != null) {
                        id = R.id.nsv_main;
                        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(root, R.id.nsv_main);
                        if (scrollView != null) {
                            id = R.id.pcl_count;
                            PickCountLayout pclCount = (PickCountLayout) ViewBindings.findChildViewById(root, R.id.pcl_count);
                            if (pclCount != null) {
                                id = R.id.rcv_today_pick_list;
                                // The today and tomorrow lists are separate RecyclerViews and both
                                // are required, so a layout missing only the tomorrow list still
                                // fails.
                                RecyclerView rcvTodayPickList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rcv_today_pick_list);
                                if (rcvTodayPickList != null) {
                                    id = R.id.rcv_tomorrow_pick_list;
                                    RecyclerView rcvTomorrowPickList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rcv_tomorrow_pick_list);
                                    if (rcvTomorrowPickList != null) {
                                        id = R.id.search_view;
                                        SearchLayout searchLayout = (SearchLayout) ViewBindings.findChildViewById(root, R.id.search_view);
                                        if (searchLayout != null) {
                                            id = R.id.swipe_refresh;
                                            // findChildViewById searches the whole subtree below
                                            // the root, so this container need not be a direct
                                            // child.
                                            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, R.id.swipe_refresh);
                                            if (swipeRefresh != null) {
                                                id = R.id.tv_description;
                                                // The result is only tested for null and then
                                                // dropped. tv_description must therefore exist in
                                                // the layout even though no field holds it, and
                                                // removing it from the XML makes inflate() throw.
                                                if (((TextView) ViewBindings.findChildViewById(root, R.id.tv_description)) != null) {
                                                    id = R.id.tv_empty_today;
                                                    // From here on, the six stored TextViews are fetched
                                                    // in the same order as the constructor's TextView
                                                    // parameters.
                                                    TextView tvEmptyToday = (TextView) ViewBindings.findChildViewById(root, R.id.tv_empty_today);
                                                    if (tvEmptyToday != null) {
                                                        id = R.id.tv_empty_tomorrow;
                                                        TextView tvEmptyTomorrow = (TextView) ViewBindings.findChildViewById(root, R.id.tv_empty_tomorrow);
                                                        if (tvEmptyTomorrow != null) {
                                                            id = R.id.tv_remain_count;
                                                            TextView tvRemainCount = (TextView) ViewBindings.findChildViewById(root, R.id.tv_remain_count);
                                                            if (tvRemainCount != null) {
                                                                id = R.id.tv_sale_status;
                                                                TextView tvSaleStatus = (TextView) ViewBindings.findChildViewById(root, R.id.tv_sale_status);
                                                                if (tvSaleStatus != null) {
                                                                    id = R.id.tv_today_date;
                                                                    TextView tvTodayDate = (TextView) ViewBindings.findChildViewById(root, R.id.tv_today_date);
                                                                    if (tvTodayDate != null) {
                                                                        id = R.id.tv_tomorrow_date;
                                                                        TextView tvTomorrowDate = (TextView) ViewBindings.findChildViewById(root, R.id.tv_tomorrow_date);
                                                                        if (tvTomorrowDate != null) {
                                                                            // Seventeen arguments, root first, must line up by
                                                                            // position with the constructor. Several share a
                                                                            // type, so a swapped pair of TextViews or
                                                                            // RecyclerViews would still compile.
                                                                            return new MainBinding((RelativeLayout) root, elError, ivRecommendSwitch, llMainSaleSwitcher, llNotice, scrollView, pclCount, rcvTodayPickList, rcvTomorrowPickList, searchLayout, swipeRefresh, tvEmptyToday, tvEmptyTomorrow, tvRemainCount, tvSaleStatus, tvTodayDate, tvTomorrowDate);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Only a failure of the first lookup lands here; every later failure leaves its nested
            // if with `id` already set. For example, if ll_notice and tv_sale_status are both
            // missing, `id` is ll_notice when its check fails, and that name is reported.
            id = R.id.el_error;
        }
        // Reached only when any lookup returned null. The message resolves `id` to its resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Returns the RelativeLayout root stored by the constructor.
     */
    public final RelativeLayout getRoot() {
        return this.rootView;
    }
}
