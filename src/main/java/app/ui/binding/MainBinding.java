package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import com.kakao.parking.staff.ui.custom.ErrorLayout;
import com.kakao.parking.staff.ui.custom.PickCountLayout;
import com.kakao.parking.staff.ui.custom.SearchLayout;

public final class MainBinding {
    public final CheckBox ivRecommendSwitch;
    public final LinearLayout llNotice;
    public final ErrorLayout elError;
    public final LinearLayout llMainSaleSwitcher;
    public final NestedScrollView scrollView;
    public final TextView fifthTextView;
    public final TextView tvEmptyToday;
    public final TextView tvSaleStatus;
    private final RelativeLayout rootView;
    public final PickCountLayout pclCount;
    public final RecyclerView rcvTodayPickList;
    public final RecyclerView rcvTomorrowPickList;
    public final TextView tvEmptyTomorrow;
    public final SearchLayout searchLayout;
    public final TextView sixthTextView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView thirdTextView;

    /**
     * Parameter order must match the call in inflate(). The six text views are assigned in id
     * order, tvEmptyToday to sixthTextView.
     */
    private MainBinding(RelativeLayout relativeLayout, ErrorLayout errorLayout, CheckBox checkBox, LinearLayout linearLayout, LinearLayout linearLayout2, NestedScrollView nestedScrollView, PickCountLayout pickCountLayout, RecyclerView recyclerView, RecyclerView recyclerView2, SearchLayout searchLayout, SwipeRefreshLayout swipeRefreshLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootView = relativeLayout;
        this.elError = errorLayout;
        this.ivRecommendSwitch = checkBox;
        this.llMainSaleSwitcher = linearLayout;
        this.llNotice = linearLayout2;
        this.scrollView = nestedScrollView;
        this.pclCount = pickCountLayout;
        this.rcvTodayPickList = recyclerView;
        this.rcvTomorrowPickList = recyclerView2;
        this.searchLayout = searchLayout;
        this.swipeRefresh = swipeRefreshLayout;
        this.tvEmptyToday = textView;
        this.tvEmptyTomorrow = textView2;
        this.thirdTextView = textView3;
        this.tvSaleStatus = textView4;
        this.fifthTextView = textView5;
        this.sixthTextView = textView6;
    }

    /**
     * Inflates with no parent, and the root must be a RelativeLayout, or the cast throws. Every
     * child is required, and the lookups run in a fixed order. `i` is updated before each lookup,
     * so the exception always names the first missing view, not every missing view.
     */
    public static MainBinding inflate(LayoutInflater layoutInflater) {
        int i;
        View inflate = layoutInflater.inflate(2131427387, (ViewGroup) null, false);
        ErrorLayout errorLayout = (ErrorLayout) ViewBindings.findChildViewById(inflate, 2131230919);
        if (errorLayout != null) {
            i = 2131231001;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, 2131231001);
            if (checkBox != null) {
                i = 2131231028;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131231028);
                if (linearLayout != null) {
                    i = 2131231029;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131231029);
                    if (linearLayout2 != null) {
                        i = 2131231110;
                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, 2131231110);
                        if (nestedScrollView != null) {
                            i = 2131231127;
                            PickCountLayout pickCountLayout = (PickCountLayout) ViewBindings.findChildViewById(inflate, 2131231127);
                            if (pickCountLayout != null) {
                                i = 2131231142;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131231142);
                                if (recyclerView != null) {
                                    i = 2131231143;
                                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131231143);
                                    if (recyclerView2 != null) {
                                        i = 2131231196;
                                        SearchLayout searchLayout = (SearchLayout) ViewBindings.findChildViewById(inflate, 2131231196);
                                        if (searchLayout != null) {
                                            i = 2131231214;
                                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, 2131231214);
                                            if (swipeRefreshLayout != null) {
                                                i = 2131231300;
                                                // This text view must exist, but it is not kept. The
                                                // six stored text views come from the lookups after
                                                // it.
                                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131231300)) != null) {
                                                    i = 2131231304;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131231304);
                                                    if (textView != null) {
                                                        i = 2131231305;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131231305);
                                                        if (textView2 != null) {
                                                            i = 2131231316;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131231316);
                                                            if (textView3 != null) {
                                                                i = 2131231320;
                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131231320);
                                                                if (textView4 != null) {
                                                                    i = 2131231330;
                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131231330);
                                                                    if (textView5 != null) {
                                                                        i = 2131231331;
                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131231331);
                                                                        if (textView6 != null) {
                                                                            // Arguments follow the constructor's order: the
                                                                            // error layout first, then the check box, layouts,
                                                                            // scroll view, lists, search and refresh views, and
                                                                            // the text views.
                                                                            return new MainBinding((RelativeLayout) inflate, errorLayout, checkBox, linearLayout, linearLayout2, nestedScrollView, pickCountLayout, recyclerView, recyclerView2, searchLayout, swipeRefreshLayout, textView, textView2, textView3, textView4, textView5, textView6);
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
            i = 2131230919;
        }
        // Reached only when any lookup returned null. The message resolves `i` to its resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final RelativeLayout getRoot() {
        return this.rootView;
    }
}
