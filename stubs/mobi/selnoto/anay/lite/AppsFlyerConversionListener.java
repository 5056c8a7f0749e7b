// Stand-in for the in-house analytics SDK's own conversion listener (organic or not, first launch).
package mobi.selnoto.anay.lite;

public interface AppsFlyerConversionListener {
    void onInstallConversionDataLoaded(boolean isOrganic, String isFirstLaunch);
}
