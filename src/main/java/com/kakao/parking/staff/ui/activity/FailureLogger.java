package com.kakao.parking.staff.ui.activity;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener for the retriever task. It only writes a debug log entry.
 */
final class FailureLogger implements OnFailureListener {

    FailureLogger() {
    }

    @Override
    public final void onFailure(Exception e) {
        Log.d("addOnFailureListener", "addOnFailureListener", e);
    }
}
