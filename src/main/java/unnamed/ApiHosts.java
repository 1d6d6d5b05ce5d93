/*
 * Supplies the API version string and the map API host, picks a host from the test and default
 * flags, and caches whether that host is a mobile endpoint.
 */
package unnamed;

public final class ApiHosts {
    public static boolean useTestHost = false;
    public static boolean useDefaultHost = true;

    public static String productionHost = "http://api.mobile.maps.yandex.net/mapkit";

    public static String host = "http://api.mobile.maps.yandex.net/mapkit";

    /**
     * Holds -1 until isMobileApi first runs, then 1 or 0. It is never reset, so flag changes made
     * later don't alter the cached answer.
     */
    private static int mobileHostState = -1; // not checked yet

    public static String getApiVersion() {
        String version = "200";
        if (version.startsWith("$")) {
            return "300";
        }
        return version;
    }

    public static String getHost() {
        if (useTestHost) {
            host = "$test_host";
        } else if (useDefaultHost) {
            host = productionHost;
        } else {
            host = "http://api.mobile.maps.yandex.net/mapkit";
        }

        // The flags only set the host field. This constant has no leading "$", so the fixed string
        // is returned.
        String hostFromConstants = "http://api.mobile.maps.yandex.net/mapkit";
        if (hostFromConstants.startsWith("$")) {
            return host;
        }
        return "http://api.mobile.maps.yandex.net/mapkit";
    }

    public static boolean isMobileApi() {
        if (mobileHostState == -1) {
            mobileHostState = getHost().contains("api.mobile") ? 1 : 0;
        }
        return mobileHostState == 1;
    }
}
