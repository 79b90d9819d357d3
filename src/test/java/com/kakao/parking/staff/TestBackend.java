package com.kakao.parking.staff;

import java.io.IOException;
import java.net.URI;

import stubs.server.Backend;
import stubs.server.StaffApiServer;

/**
 * Starts the backend stand-in from its seed and points the app's base URL setting at it. The app reads
 * the setting once, so later starts reuse the first port. Test classes call stop() after their tests.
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
        return StaffApiServer.backend();
    }

    public static synchronized void stop() {
        StaffApiServer.stop();
    }
}
