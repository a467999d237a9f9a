package com.pelnora.application;

import com.pelnora.mobile110.model.VersionCheck;

/**
 * Keeps the last version answer of the server so screens can tell whether a newer version exists.
 */
public class UpdateChecker {

    /** The last version answer (common/active); null until one arrives. */
    public static VersionCheck versionCheck;

    /**
     * True until a version answer says otherwise.
     */
    public static boolean isLatestVersion() {
        return versionCheck == null || versionCheck.isLatestVersion();
    }
}
