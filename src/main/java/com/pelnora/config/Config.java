package com.pelnora.config;

/**
 * App-wide constants and switches.
 */
public class Config {

    /** When true, BaseRequest may answer with a request's debug result instead of the server's. */
    public static final boolean DEBUG_MODE = false;

    /** SMS number of the 110 alarm. */
    public static final String NUM_MSG_110 = "12110";

    /** Link to the app put in invitations; ServerUrls.initUrl sets it from the chosen host. */
    public static String USER_INVITE_ADDRESS = "http://t.cn/Rzi2Nct";

    /** Link to the app put in shares. */
    public static final String URL_APP_SHARE = "http://t.cn/Rzi2Nct";
}
