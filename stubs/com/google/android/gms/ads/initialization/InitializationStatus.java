// Stand-in for Google Mobile Ads' InitializationStatus; the code only passes it along.
package com.google.android.gms.ads.initialization;

/**
 * Has no methods; the library's offers getAdapterStatusMap.
 */
public interface InitializationStatus {
}
