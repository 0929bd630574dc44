// Stand-in for the Mobile Ads SDK's initialization status: carries nothing, as no adapter is used.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
