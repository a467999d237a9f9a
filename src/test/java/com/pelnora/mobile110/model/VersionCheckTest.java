package com.pelnora.mobile110.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelnora.application.UpdateChecker;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The red "new version" tip: the server's latest version against the installed 1.1.0 (manifest). */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

    private static boolean latestAgainst(String serverVersion) throws Exception {
        UpdateChecker.versionCheck = VersionCheck.parse(new JSONObject().put("latest", serverVersion));
        return UpdateChecker.isLatestVersion();
    }

    @After
    public void reset() {
        UpdateChecker.versionCheck = null;
    }

    @Test
    public void comparesPartByPartNotAsText() throws Exception {
        assertTrue(latestAgainst("1.1.0"));
        assertTrue(latestAgainst("1.1"));
        assertTrue(latestAgainst("1.0.10"));
        assertFalse(latestAgainst("1.1.1"));
        assertFalse(latestAgainst("1.10.0"));
    }
}
