/*
 * Checks the case where neither the Android id nor the telephony id is available: DeviceIdentity
 * must make up an id, store it in the "device_id.xml" preferences under "device_id", and give an
 * equal id on a later load. Because the id is worked out in the class's static initializer,
 * loadDeviceId defines a new copy of the class in a child class loader each time. That reruns the
 * initializer, and the test reads getDeviceUuid from the new copy's INSTANCE.
 */
package app.crashlytics.secure;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdentityTest {

    /** The id is worked out when the class loads: load a fresh copy of it. */
    private static Object loadDeviceId() throws Exception {
        ClassLoader parent = DeviceIdentity.class.getClassLoader();
        String name = DeviceIdentity.class.getName();
        // Passing true for initialize makes the static initializer run now, on this copy.
        Class<?> type = Class.forName(name, true, new ClassLoader(parent) {
            @Override
            protected Class<?> loadClass(String n, boolean resolve) throws ClassNotFoundException {
                // Only DeviceIdentity is defined anew; every other class comes from the parent, so
                // Android and Robolectric types stay shared.
                if (!n.equals(name)) return super.loadClass(n, resolve);
                try {
                    byte[] bytes = parent.getResourceAsStream(n.replace('.', '/') + ".class").readAllBytes();
                    return defineClass(n, bytes, 0, bytes.length);
                } catch (java.io.IOException e) {
                    throw new ClassNotFoundException(n, e);
                }
            }
        });
        return type.getMethod("getDeviceUuid").invoke(type.getField("INSTANCE").get(null));
    }

    @Test
    public void withoutAndroidIdAndPhoneIdARandomIdIsKept() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Robolectric has no ANDROID_ID; since Android 10 the telephony id is refused as well.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        Object id = loadDeviceId();
        // The stored string must match the returned id's toString().
        assertEquals(id.toString(), app.getSharedPreferences("device_id.xml", 0).getString("device_id", null));
        // A second fresh load must give an equal id, so a new random one must not be generated.
        assertEquals(id, loadDeviceId());
    }
}
