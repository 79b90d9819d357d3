/*
 * Immutable group of four animation resource ids, one pair for opening an activity and one pair
 * for reversing it, which can be passed through a Parcel. applyTransition gives the enter and exit
 * pair to overridePendingTransition, and applyPopTransition gives the pop pair. Three shared
 * instances cover the default fade and two slide variants.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.kakao.parking.staff.R;

public final class TransitionAnimation implements Parcelable {
    /**
     * Default: fade_in over stay on enter, and stay under fade_out on pop.
     */
    private static final TransitionAnimation DEFAULT = new TransitionAnimation(R.anim.fade_in, R.anim.stay, R.anim.stay, R.anim.fade_out);
    public static final Parcelable.Creator<TransitionAnimation> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            // Java evaluates arguments from left to right, so the four readInt calls match the
            // order in which writeToParcel writes the fields.
            return new TransitionAnimation(source.readInt(), source.readInt(), source.readInt(), source.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            return new TransitionAnimation[size];
        }
    };
    private static final TransitionAnimation SLIDE_CLOSE = new TransitionAnimation(R.anim.slide_in_top, R.anim.under_exit, R.anim.under_enter, R.anim.slide_out_top);
    /**
     * Uses the slide_in_bottom and slide_out_bottom resources where SLIDE_CLOSE uses the top ones,
     * and both share under_exit and under_enter.
     */
    private static final TransitionAnimation SLIDE_OPEN = new TransitionAnimation(R.anim.slide_in_bottom, R.anim.under_exit, R.anim.under_enter, R.anim.slide_out_bottom);
    private final int enterAnim;
    private final int exitAnim;
    private final int popEnterAnim;
    private final int popExitAnim;

    public TransitionAnimation(int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        this.popEnterAnim = popEnterAnim;
        this.popExitAnim = popExitAnim;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeInt(this.enterAnim);
        dest.writeInt(this.exitAnim);
        dest.writeInt(this.popEnterAnim);
        dest.writeInt(this.popExitAnim);
    }

    @Override
    public final int describeContents() {
        // Returns 0 because the parcel carries only ints, with no file descriptors.
        return 0;
    }

    public final void applyTransition(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // overridePendingTransition takes effect only when called right after startActivity or
        // finish, which is why BaseActivity calls these in onCreate and finish.
        activity.overridePendingTransition(this.enterAnim, this.exitAnim);
    }

    public final void applyPopTransition(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.overridePendingTransition(this.popEnterAnim, this.popExitAnim);
    }

    public static final TransitionAnimation getDefault() {
        return TransitionAnimation.DEFAULT;
    }

    /**
     * These getters return the same shared instance on every call.
     */
    public static final TransitionAnimation getOpenTransition() {
        return TransitionAnimation.SLIDE_OPEN;
    }

    public static final TransitionAnimation getCloseTransition() {
        return TransitionAnimation.SLIDE_CLOSE;
    }
}
