package app.injection;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.core.widget.NestedScrollView;

import com.kakao.parking.staff.ui.activity.MainActivity;

import app.input.ViewExtensionsKt;
import app.ui.binding.MainBinding;

/**
 * Shows the pick count once the view is scrolled down and hides it again at the top.
 */
public final class PickCountScrollListener
    implements NestedScrollView.OnScrollChangeListener
{

    // ~ Instance Fields
    public final MainActivity activity;
    public final MainBinding pickCountLayoutHolder;

    // ~ Constructors ---------------------------------------------------------

    public PickCountScrollListener(MainBinding mainbinding, MainActivity mainactivity)
    {
        pickCountLayoutHolder = mainbinding;
        activity = mainactivity;
    }

    // ~ Methods --------------------------------------------------------------

    @Override
    public final void onScrollChange(NestedScrollView nestedscrollview, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
    {
        // Nothing changes when the view cannot scroll further down, including content shorter than
        // the view, so the count keeps its last state.
        if (nestedscrollview != null && nestedscrollview.canScrollVertically(1))
        {
            // Offset 0 means the view is at the very top.
            if (nestedscrollview.computeVerticalScrollOffset() == 0)
            {
                // Back at the top: animate the pick count out and hide it
                if (pickCountLayoutHolder.pclCount.getVisibility() == View.VISIBLE)
                {
                    // The visibility checks stop repeated scroll events from restarting the
                    // animation. The out-animation starts before hiding, and the in-animation
                    // starts after showing.
                    pickCountLayoutHolder.pclCount.startAnimation(AnimationUtils.loadAnimation(activity, 2130772020));
                    ViewExtensionsKt.hide(pickCountLayoutHolder.pclCount);
                }
            } else
            {
                // Scrolled down: show the pick count and animate it in
                if (pickCountLayoutHolder.pclCount.getVisibility() != View.VISIBLE)
                {
                    ViewExtensionsKt.show(pickCountLayoutHolder.pclCount);
                    pickCountLayoutHolder.pclCount.startAnimation(AnimationUtils.loadAnimation(activity, 2130772019));
                }
            }
        }
    }
}
