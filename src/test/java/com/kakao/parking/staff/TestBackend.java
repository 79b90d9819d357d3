package com.kakao.parking.staff;

import java.io.IOException;
import java.net.URI;

import com.kakao.parking.staff.data.remote.StaffApi;

import app.push.PushNotifier;

import injection.AppComponent;
import stubs.server.Backend;
import stubs.server.StaffApiServer;

/**
 * Starts the backend stand-in from its seed and points the app's base URL setting at it. The app reads
 * the setting once, so later starts reuse the first port. Test classes call stop() after their tests.
 * StaffApi and PushNotifier inject their user store once per process, while each test has a new
 * StaffApp: fresh() hands them the store of the current app's component, as StaffApp's first start does.
 */
public final class TestBackend {

    private TestBackend() {
    }

    public static synchronized Backend fresh() throws IOException {
        StaffApiServer.stop();
        String url = System.getProperty("staff.api.baseUrl");
        if (url == null) {
            StaffApiServer.start(0);
            System.setProperty("staff.api.baseUrl", StaffApiServer.baseUrl());
        } else {
            StaffApiServer.start(URI.create(url).getPort());
        }
        AppComponent component = (AppComponent) StaffApp.Companion.getApplicationComponent();
        component.inject(StaffApi.INSTANCE);
        component.inject(PushNotifier.INSTANCE);
        return StaffApiServer.backend();
    }

    public static synchronized void stop() {
        StaffApiServer.stop();
    }
}
