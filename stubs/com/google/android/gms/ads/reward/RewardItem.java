// Stand-in for Google Mobile Ads' RewardItem; the code only receives it.
package com.google.android.gms.ads.reward;

/**
 * Has no methods; the library's offers getType and getAmount.
 */
public interface RewardItem {
}
