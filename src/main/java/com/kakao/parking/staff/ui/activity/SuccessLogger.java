package com.kakao.parking.staff.ui.activity;

import android.util.Log;

/**
 * Success listener for the retriever task. It only writes a debug log entry.
 */
final class SuccessLogger extends L2.i_2 implements K2.l_2 {
    public static final SuccessLogger INSTANCE = new SuccessLogger();

    SuccessLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Log.d("addOnSuccessListener", "addOnSuccessListener");
        return D2.o_2.a;
    }
}
