/*
 * Scroll listener for the main screen's nested scroll view that shows the pick-count bar once the
 * content is scrolled down and hides it again at the top, animating each change. It reads the
 * scroll offset from the view itself rather than from the scrollY arguments. The activity is used
 * only as the context for loading the animations.
 */
package app.injection;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.core.widget.NestedScrollView;

import com.kakao.parking.staff.R;
import com.kakao.parking.staff.ui.activity.MainActivity;

import app.input.ViewExtensionsKt;
import app.ui.binding.MainBinding;

public final class PickCountScrollListener
    implements NestedScrollView.OnScrollChangeListener
{

    // ~ Instance Fields
    public final MainActivity activity;
    public final MainBinding binding;

    // ~ Constructors ---------------------------------------------------------

    public PickCountScrollListener(MainBinding mainBinding, MainActivity mainActivity)
    {
        binding = mainBinding;
        activity = mainActivity;
    }

    // ~ Methods --------------------------------------------------------------

    @Override
    public final void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
    {
        // Nothing changes when the view is null or can no longer scroll down, for example at the
        // very bottom or when the content fits on screen.
        if (scrollView != null && scrollView.canScrollVertically(1))
        {
            // For example, scrolling from offset 0 to 120 shows the bar, and returning to 0 hides
            // it. The visibility checks below keep the animation from restarting on every scroll
            // event.
            if (scrollView.computeVerticalScrollOffset() == 0)
            {
                // Back at the top: animate the pick count out and hide it
                if (binding.pclCount.getVisibility() == View.VISIBLE)
                {
                    binding.pclCount.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.top_bar_out));
                    ViewExtensionsKt.hide(binding.pclCount);
                }
            } else
            {
                // Scrolled down: show the pick count and animate it in
                if (binding.pclCount.getVisibility() != View.VISIBLE)
                {
                    ViewExtensionsKt.show(binding.pclCount);
                    binding.pclCount.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.top_bar_in));
                }
            }
        }
    }
}
