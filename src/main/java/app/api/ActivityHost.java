/*
 * Wraps an Activity that must not be null and reports whether it is a FragmentActivity, so callers
 * can check isFragmentActivity before using the casting getter.
 */
package app.api;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

public final class ActivityHost {
    private final Activity activity;

    public ActivityHost(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("Activity must not be null");
        }
        this.activity = activity;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final FragmentActivity getFragmentActivity() {
        // Casts without checking, so this throws ClassCastException unless isFragmentActivity
        // returns true.
        return (FragmentActivity) this.activity;
    }

    public final boolean isActivity() {
        return true;
    }

    public final boolean isFragmentActivity() {
        return this.activity instanceof FragmentActivity;
    }
}
