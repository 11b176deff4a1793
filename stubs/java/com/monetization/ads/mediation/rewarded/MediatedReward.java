// Stand-in of the Yandex Mobile Ads mediation base (com.monetization.ads; not served here): loads no
// ads from anywhere. A reward a rewarded ad gives.
package com.monetization.ads.mediation.rewarded;

public final class MediatedReward {
    private final int amount;
    private final String type;

    public MediatedReward(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }
}
