/*
 * Checks VersionCheck.isUpdateNeeded(installed, latest) on pairs of version strings: the asserted
 * pairs expect an update only where the second string is a strictly newer version, and an empty or
 * non-numeric second string gives none.
 */
package app.version;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

    @Test
    public void updateOnlyWhenInstalledIsOlder() {
        assertTrue(VersionCheck.isUpdateNeeded("1.3.10", "1.4"));
        // Parts compare as numbers, not as text, so 1.3.10 is newer than 1.3.9.
        assertTrue(VersionCheck.isUpdateNeeded("1.3.9", "1.3.10"));
        assertFalse(VersionCheck.isUpdateNeeded("1.3.10", "1.3.10."));
        assertFalse(VersionCheck.isUpdateNeeded("1.3.10", "1.3.9"));
        assertFalse(VersionCheck.isUpdateNeeded("1.3.10", ""));
        assertFalse(VersionCheck.isUpdateNeeded("1.3.10", "x"));
    }
}
