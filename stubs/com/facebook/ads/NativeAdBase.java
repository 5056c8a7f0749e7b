// Stand-in for Facebook Audience Network's NativeAdBase (the ad service is not used): one ad's AdChoices
// data, handed in by whoever loaded the ad.
package com.facebook.ads;

import com.facebook.ads.internal.p.g;

public class NativeAdBase {
    private final String placementId;
    private Ad ad = new Ad(false, false, null, null, null);

    public NativeAdBase(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Here an ad counts as loaded only once this is called, whereas Audience Network's class
     * fetches its ad itself through loadAd.
     */
    public void onAdLoaded(boolean adChoicesEnabled, String adChoicesText, String adChoicesLinkUrl, g adChoicesIcon) {
        ad = new Ad(true, adChoicesEnabled, adChoicesText, adChoicesLinkUrl, adChoicesIcon);
    }

    public boolean isAdLoaded() {
        return ad.loaded;
    }

    public String getAdChoicesText() {
        return ad.text;
    }

    public String getAdChoicesLinkUrl() {
        return ad.linkUrl;
    }

    Ad a() {
        return ad;
    }

    Ad b() {
        return ad;
    }

    String c() {
        return placementId;
    }

    static class Ad {
        final boolean loaded, adChoicesEnabled;
        final String text, linkUrl;
        final g icon;

        Ad(boolean loaded, boolean adChoicesEnabled, String text, String linkUrl, g icon) {
            this.loaded = loaded;
            this.adChoicesEnabled = adChoicesEnabled;
            this.text = text;
            this.linkUrl = linkUrl;
            this.icon = icon;
        }

        boolean h() {
            return adChoicesEnabled;
        }

        g x() {
            return icon;
        }
    }
}
