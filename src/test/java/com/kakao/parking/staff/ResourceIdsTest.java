/*
 * Checks that fixed integer resource ids still resolve in the app's resource table to resources of
 * the expected types, so code using the raw numbers keeps pointing at the right kind of resource.
 * The test runs with the plain Application class instead of the app's own.
 */
package com.kakao.parking.staff;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The pinned resource numbers resolve at run time to resources of their own types. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceIdsTest {

    @Test
    public void rawNumbersKeepTheirTypes() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("string", res.getResourceTypeName(2131820690));
        // Besides its type, this number must equal the generated constant itself.
        assertEquals(R.string.message_please_wait, 2131820690);
        assertEquals("anim", res.getResourceTypeName(2130772019));
        assertEquals("attr", res.getResourceTypeName(2130903890));
        assertEquals("color", res.getResourceTypeName(2131034764));
        assertEquals("drawable", res.getResourceTypeName(2131165305));
        assertEquals("id", res.getResourceTypeName(2131231270));
        assertEquals("layout", res.getResourceTypeName(2131427387));
        assertEquals("style", res.getResourceTypeName(2131887067));
    }
}
