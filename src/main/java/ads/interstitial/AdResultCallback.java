/*
 * Single-method callback through which the ad flows hand back a placement string.
 */
package ads.interstitial;

public interface AdResultCallback {

    void onResult(String place);

}
