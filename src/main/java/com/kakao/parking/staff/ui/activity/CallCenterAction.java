package com.kakao.parking.staff.ui.activity;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CallCenterAction extends Lambda implements Function0 {
    final LoginActivity activity;

    CallCenterAction(LoginActivity loginActivity) {
        super(0);
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke() {
        try {
            // parseUri's checked URISyntaxException passes
            // through sneakyThrow, and so does ActivityNotFoundException when no app handles the
            // URI.
            Intent intent = Intent.parseUri("tel://0000-0000", Intent.URI_INTENT_SCHEME);
            this.activity.startActivity(intent);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the checked URI parsing exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
