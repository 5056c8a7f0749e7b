/*
 * Immutable configuration for the analytics SDK: endpoint URL, attribution and channel strings,
 * Bugly and AppsFlyer keys, FCM sender id, app version code, activities to ignore and an
 * install/ads upload switch. The nested Builder gathers these through chained setters, and build()
 * passes them all to the constructor. The constructor strips one trailing slash from the URL and
 * stores everything else as given. AnalyticsSdk.init reads the public final fields.
 */
package mobi.selnoto.anay.lite;

public class AnalyticsBuilder {
    public AnalyticsBuilder(String url, String referrer, String trafficId, String channel, String installChannel, String source, String googleAdId,
                             String buglyAppId, boolean buglyDebugMode, String appsFlyerKey, String fcmSendId, int versionCode,
                             String[] ignoreActs, boolean uploadInstallAndAds) {
        // Only the URL is normalised; every other argument is assigned unchanged, and ignoreActs
        // keeps the caller's array reference, so later edits to that array show through here.
        this.analyticsUrl = trimEndSplash(url);
        this.referrer = referrer;
        this.trafficId = trafficId;
        this.channel = channel;
        this.installChannel = installChannel;
        this.source = source;
        this.googleAdId = googleAdId;
        this.buglyAppId = buglyAppId;
        this.buglyDebugMode = buglyDebugMode;
        this.appsFlyerKey = appsFlyerKey;
        this.fcmSendId = fcmSendId;
        this.appVersionCode = versionCode;
        this.ignoreActs = ignoreActs;
        this.uploadInstallAndAds = uploadInstallAndAds;
    }

    public final String analyticsUrl;
    public final String referrer;
    public final String trafficId;
    public final String channel;
    public final String installChannel;
    public final String source;
    public final String googleAdId;
    public final String buglyAppId;
    public final boolean buglyDebugMode;
    public final String appsFlyerKey;
    public final String fcmSendId;

    public final int appVersionCode;
    /**
     * May be null; AnalyticsSdk.setIgnoreActivity returns early on null, so nothing is added.
     */
    public final String[] ignoreActs;
    public final boolean uploadInstallAndAds;

    /**
     * Removes at most one trailing slash: "api/v1/" becomes "api/v1", "api/v1//" becomes
     * "api/v1/", and null or slash-free input is returned as is.
     */
    public static String trimEndSplash(String url) {
        if (url != null && url.endsWith("/")) {
            return url.substring(0, url.length() - 1);
        }
        return url;
    }

    /**
     * Mutable collector whose unset strings stay null, booleans false and version code 0, and
     * those defaults pass straight into the built object; the builder can be reused, each build()
     * taking the field values current at that moment.
     */
    public static class Builder {
        public String analyticsUrl;
        public String referrer;
        public String trafficId;
        public String channel;
        public String installChannel;
        public String source;
        public String googleAdId;
        public String buglyAppId;
        public boolean buglyDebugMode;
        public String appsFlyerKey;
        public String fcmSendId;
        public int appVersionCode;
        public String[] ignoreActs;
        public boolean uploadInstallAndAds;

        public Builder setAnalyticsUrl(String analyticsUrl) {
            this.analyticsUrl = analyticsUrl;
            return this;
        }

        /**
         * Although marked deprecated, the value still flows through build() into referrer and then
         * into the init payload.
         */
        @Deprecated
        public Builder setReferrer(String referrerStr) {
            this.referrer = referrerStr;
            return this;
        }

        public Builder setTrafficId(String trafficId) {
            this.trafficId = trafficId;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setInstallChannel(String installChannel) {
            this.installChannel = installChannel;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        /**
         * Still stored and passed on by build(), like every other setter, despite the deprecation
         * mark.
         */
        @Deprecated
        public Builder setGoogleAdId(String googleAdId) {
            this.googleAdId = googleAdId;
            return this;
        }

        public Builder setBuglyAppId(String appId) {
            this.buglyAppId = appId;
            return this;
        }

        public Builder setBuglyDebugMode(boolean debug) {
            this.buglyDebugMode = debug;
            return this;
        }

        public Builder setAppsFlyerKey(String appsFlyerKey) {
            this.appsFlyerKey = appsFlyerKey;
            return this;
        }

        public Builder setFCMSendId(String fcmSendId) {
            this.fcmSendId = fcmSendId;
            return this;
        }

        public Builder setAppVersionCode(int versionCode) {
            this.appVersionCode = versionCode;
            return this;
        }

        public Builder setIgnoreActs(String[] ignoreActs) {
            this.ignoreActs = ignoreActs;
            return this;
        }

        public Builder setUploadInstallAndAds(boolean uploadInstallAndAds) {
            this.uploadInstallAndAds = uploadInstallAndAds;
            return this;
        }

        /**
         * Arguments must follow the constructor's parameter order exactly; most are Strings, so
         * swapping two would still compile and silently put values in the wrong fields.
         */
        public AnalyticsBuilder build() {
            return new AnalyticsBuilder(analyticsUrl, referrer, trafficId, channel, installChannel, source, googleAdId, buglyAppId, buglyDebugMode
                    , appsFlyerKey, fcmSendId, appVersionCode, ignoreActs, uploadInstallAndAds);
        }
    }
}
