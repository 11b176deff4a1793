// Stand-in of the Chartboost SDK (not served here): loads no ads from anywhere. Names the mediation platform an ad is loaded through.
package com.chartboost.sdk;

public final class Mediation {
    private final String mediationType;
    private final String libraryVersion;
    private final String adapterVersion;

    public Mediation(String mediationType, String libraryVersion, String adapterVersion) {
        this.mediationType = mediationType;
        this.libraryVersion = libraryVersion;
        this.adapterVersion = adapterVersion;
    }

    public String getMediationType() {
        return mediationType;
    }

    public String getLibraryVersion() {
        return libraryVersion;
    }

    public String getAdapterVersion() {
        return adapterVersion;
    }
}
