/*
 * Builds fixed web page URLs under the host that ServerUrls reports when this class is first
 * loaded.
 */
package com.pelnora.mobile110.api;

public class ApiUrls  {
    /**
     * getHost drops one trailing slash, so adding "/" gives exactly one. Static finals are read
     * once, so a later ServerUrls.saveUrl leaves these URLs unchanged.
     */
    private static final String baseUrl = getHost() + "/";
    private static final String h5AppUrl = getHost() + "/h5/2/app/";
    private static final String nh5AppUrl = getHost() + "/nh5/2/app/";

    public static final String lotteryUrl = h5AppUrl + "app_lottery_9.html";
    public static final String exchangeFlowUrl = h5AppUrl + "app_exchange_flow.html";
    public static final String exchangeTelUrl = h5AppUrl + "app_exchange_tel.html";
    public static final String exchangeTrueUrl = h5AppUrl + "app_exchange_true.html";
    public static final String pointRuleUrl = h5AppUrl + "app_point_rule.html";

    private static String getHost() {
        return ServerUrls.getBaseUrl().replaceFirst("/$", "");
    }
}
