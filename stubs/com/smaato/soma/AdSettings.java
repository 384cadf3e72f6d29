// Stand-in for Smaato SOMA's AdSettings: the ids and dimension a banner or interstitial is set up with.
package com.smaato.soma;

public final class AdSettings {
    private long publisherId;
    private long adspaceId;
    private AdDimension adDimension = AdDimension.DEFAULT;

    public void setPublisherId(long publisherId) {
        this.publisherId = publisherId;
    }

    public void setAdspaceId(long adspaceId) {
        this.adspaceId = adspaceId;
    }

    public void setAdDimension(AdDimension adDimension) {
        this.adDimension = adDimension;
    }
}
