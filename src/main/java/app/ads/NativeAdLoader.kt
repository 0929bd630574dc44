package app.ads

import android.app.Activity
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.dashboard.util.AppPrefs
import app.util.AppHelper
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Fills one screen's native ad slot as soon as it is built. The constructor picks the screen by
 * id, reads that screen's ad unit and call-to-action style from AppPrefs, and either starts a load
 * or shows an ad already cached in the companion object. Ids outside 1..10, a purchased app or no
 * network leave both containers untouched.
 */
class NativeAdLoader(
    val activity: Activity, container: FrameLayout, placeholder: RelativeLayout,
    screen: Int, appPrefs: AppPrefs?
) {
    @JvmField val tag: String = "NativeAdClass"

    init {
        try {
            // With no connection nothing is requested, so the placeholder layout keeps whatever
            // visibility it had before.
            if (AppHelper.isNetworkAvailable(activity)) {
                // The screen whose native ad slot is filled
                when (screen) {
                    // A purchased app never gets an ad, and neither container is made visible.
                    1 -> if (!AppPrefs.isAppPurchased()) {
                        // A missing key yields "", and the load method skips "" and "0", so an
                        // unset or disabled unit never reaches the SDK.
                        val unitId = AppPrefs.preferences!!.getString("setLocalizationNative", "")
                        if (unitId != null) {
                            // Only this screen reads a size flag; it becomes the showMedia argument of
                            // populateNativeAdView, so only here can the media view be shown.
                            loadLocalizationAd(
                                activity, unitId,
                                container,
                                AppPrefs.preferences!!.getInt(
                                    "LocalizationNativeCTA",
                                    0
                                ),
                                placeholder,
                                AppPrefs.preferences!!.getBoolean(
                                    "setLocalizationNativeLarge",
                                    false
                                )
                            )
                        }
                    }

                    2 -> if (!AppPrefs.isAppPurchased()) {
                        val unitId = AppPrefs.preferences!!.getString("setDashboardNative", "")
                        if (unitId != null) {
                            loadDashboardAd(
                                activity, unitId,
                                container,
                                AppPrefs.preferences!!.getInt("DashboardNativeCTA", 0),
                                placeholder
                            )
                        }
                    }

                    3 -> if (!AppPrefs.isAppPurchased()) {
                        val unitId = AppPrefs.preferences!!.getString("setCameraNative", "")
                        if (unitId != null) {
                            loadCameraAd(
                                activity, unitId,
                                container,
                                AppPrefs.preferences!!.getInt("CameraNativeCTA", 0),
                                placeholder
                            )
                        }
                    }

                    4 -> if (!AppPrefs.isAppPurchased()) {
                        val unitId = AppPrefs.preferences!!.getString("setCropImageNative", "")
                        if (unitId != null) {
                            loadCropImageAd(
                                activity, unitId,
                                container,
                                AppPrefs.preferences!!.getInt("CropImageNativeCTA", 0),
                                placeholder
                            )
                        }
                    }

                    5 -> if (!AppPrefs.isAppPurchased()) {
                        val unitId =
                            AppPrefs.preferences!!.getString("setDocumentImageNative", "")
                        if (unitId != null) {
                            loadDocumentImageAd(
                                activity, unitId,
                                container,
                                AppPrefs.preferences!!.getInt("DocumentImageNativeCTA", 0),
                                placeholder
                            )
                        }
                    }

                    6 -> if (!AppPrefs.isAppPurchased()) {
                        val unitId =
                            AppPrefs.preferences!!.getString("setImportImageNative", "")
                        if (unitId != null) {
                            loadImportImageAd(
                                activity, unitId,
                                container,
                                AppPrefs.preferences!!.getInt("ImportImageNativeCTA", 0),
                                placeholder
                            )
                        }
                    }

                    7 -> if (!AppPrefs.isAppPurchased()) {
                        val unitId = AppPrefs.preferences!!.getString("setFilterEditNative", "")
                        if (unitId != null) {
                            loadFilterEditAd(
                                activity, unitId,
                                container,
                                AppPrefs.preferences!!.getInt("FilterEditNativeCTA", 0),
                                placeholder
                            )
                        }
                    }

                    8 -> if (!AppPrefs.isAppPurchased()) {
                        val unitId = AppPrefs.preferences!!.getString("setSaveImageNative", "")
                        if (unitId != null) {
                            loadSaveImageAd(
                                activity, unitId,
                                container,
                                AppPrefs.preferences!!.getInt("SaveImageNativeCTA", 0),
                                placeholder
                            )
                        }
                    }

                    9 -> if (!AppPrefs.isAppPurchased()) {
                        val unitId = AppPrefs.preferences!!.getString("setIdCardNative", "")
                        if (unitId != null) {
                            loadIdCardAd(
                                activity, unitId,
                                container,
                                AppPrefs.preferences!!.getInt("IdCardNativeCTA", 0),
                                placeholder
                            )
                        }
                    }

                    10 -> if (!AppPrefs.isAppPurchased()) {
                        val unitId = AppPrefs.preferences!!.getString("setSettingNative", "")
                        if (unitId != null) {
                            loadSettingAd(
                                activity, unitId,
                                container,
                                AppPrefs.preferences!!.getInt("SettingNativeCTA", 0),
                                placeholder
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Anything thrown here is only printed, including a null AppPrefs.preferences hitting
            // the !!, so a failed setup leaves the screen without an ad.
            e.printStackTrace()
        }
    }

    /**
     * Shows the crop-image slot. A blank or "0" unit id does nothing. Otherwise the placeholder is
     * shown first, then either a load starts or the cached cropImageAd is inflated and shown.
     */
    fun loadCropImageAd(
        activity: Activity,
        unitId: String,
        frameLayout: FrameLayout,
        cta: Int,
        relativeLayout: RelativeLayout
    ) {
        // "" and "0" both mean no ad for this screen; neither is sent to AdLoader.
        if (!(unitId == "" || unitId == "0")) {
            try {
                // The placeholder goes visible before anything that can throw, so after a failure
                // it stays visible and the ad frame keeps its old contents.
                relativeLayout.visibility = View.VISIBLE
                if (cropImageAd == null) {
                    // From here the request is asynchronous; nothing appears in frameLayout until
                    // a listener reacts.
                    val builder: AdLoader.Builder = AdLoader.Builder(activity, unitId)
                    builder.forNativeAd(
                        NativeAdListener(
                            activity, this,
                            false, cta, frameLayout, 4
                        )
                    )
                    // Video ads start muted, so a screen never plays sound without user action.
                    val videoOptions: VideoOptions = VideoOptions.Builder().setStartMuted(true).build()
                    val nativeAdOptions: NativeAdOptions =
                        NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
                    builder.withNativeAdOptions(nativeAdOptions)
                    val adLoader: AdLoader =
                        builder.withAdListener(NativeAdSlotListener(this, frameLayout, relativeLayout, 1)).build()
                    adLoader.loadAd(AdRequest.Builder().build())
                } else {
                    val inflater: LayoutInflater = activity.layoutInflater

                    // Inflating with a null parent gives a detached view, and addView below
                    // attaches it with the frame's default layout params.
                    val adView: NativeAdView? = inflater.inflate(
                        R.layout.admob_nav_layout_small_banner,
                        null
                    ) as NativeAdView?
                    populateNativeAdView(cropImageAd!!, adView!!, false, cta)
                    // Old content is cleared first so the frame only ever holds one ad view.
                    frameLayout.removeAllViews()
                    frameLayout.addView(adView)
                    frameLayout.visibility = View.VISIBLE
                    // Once a real ad is attached, the placeholder is hidden.
                    relativeLayout.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Document-image slot; same flow as loadCropImageAd, cached in documentImageAd.
     */
    fun loadDocumentImageAd(
        activity: Activity,
        unitId: String,
        frameLayout: FrameLayout,
        cta: Int,
        relativeLayout: RelativeLayout
    ) {
        if (!(unitId == "" || unitId == "0")) {
            try {
                relativeLayout.visibility = View.VISIBLE
                if (documentImageAd == null) {
                    val builder: AdLoader.Builder = AdLoader.Builder(activity, unitId)
                    builder.forNativeAd(
                        NativeAdListener(
                            activity, this,
                            false, cta, frameLayout, 3
                        )
                    )
                    val videoOptions: VideoOptions = VideoOptions.Builder().setStartMuted(true).build()
                    val nativeAdOptions: NativeAdOptions =
                        NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
                    builder.withNativeAdOptions(nativeAdOptions)
                    val adLoader: AdLoader =
                        builder.withAdListener(NativeAdSlotListener(this, frameLayout, relativeLayout, 3)).build()
                    adLoader.loadAd(AdRequest.Builder().build())
                } else {
                    val inflater: LayoutInflater = activity.layoutInflater

                    val adView: NativeAdView? = inflater.inflate(
                        R.layout.admob_nav_layout_small_banner,
                        null
                    ) as NativeAdView?
                    populateNativeAdView(documentImageAd!!, adView!!, false, cta)
                    frameLayout.removeAllViews()
                    frameLayout.addView(adView)
                    frameLayout.visibility = View.VISIBLE
                    relativeLayout.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Camera slot; same flow as loadCropImageAd, cached in cameraAd.
     */
    fun loadCameraAd(
        activity: Activity,
        unitId: String,
        frameLayout: FrameLayout,
        cta: Int,
        relativeLayout: RelativeLayout
    ) {
        if (!(unitId == "" || unitId == "0")) {
            try {
                relativeLayout.visibility = View.VISIBLE
                if (cameraAd == null) {
                    val builder: AdLoader.Builder = AdLoader.Builder(activity, unitId)
                    builder.forNativeAd(
                        NativeAdListener(
                            activity, this,
                            false, cta, frameLayout, 0
                        )
                    )
                    val videoOptions: VideoOptions = VideoOptions.Builder().setStartMuted(true).build()
                    val nativeAdOptions: NativeAdOptions =
                        NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
                    builder.withNativeAdOptions(nativeAdOptions)
                    val adLoader: AdLoader =
                        builder.withAdListener(NativeAdSlotListener(this, frameLayout, relativeLayout, 0)).build()
                    adLoader.loadAd(AdRequest.Builder().build())
                } else {
                    val inflater: LayoutInflater = activity.layoutInflater
                    val adView: NativeAdView? = inflater.inflate(
                        R.layout.admob_nav_layout_small_banner,
                        null
                    ) as NativeAdView?
                    populateNativeAdView(cameraAd!!, adView!!, false, cta)
                    frameLayout.removeAllViews()
                    frameLayout.addView(adView)
                    frameLayout.visibility = View.VISIBLE
                    relativeLayout.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Dashboard slot; same flow as loadCropImageAd, cached in dashboardAd.
     */
    fun loadDashboardAd(
        activity: Activity,
        unitId: String,
        frameLayout: FrameLayout,
        cta: Int,
        relativeLayout: RelativeLayout
    ) {
        if (!(unitId == "" || unitId == "0")) {
            try {
                relativeLayout.visibility = View.VISIBLE
                if (dashboardAd == null) {
                    val builder: AdLoader.Builder = AdLoader.Builder(activity, unitId)
                    builder.forNativeAd(
                        NativeAdListener(
                            activity, this,
                            false, cta, frameLayout, 1
                        )
                    )
                    val videoOptions: VideoOptions = VideoOptions.Builder().setStartMuted(true).build()
                    val nativeAdOptions: NativeAdOptions =
                        NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
                    builder.withNativeAdOptions(nativeAdOptions)
                    val adLoader: AdLoader =
                        builder.withAdListener(NativeAdSlotListener(this, frameLayout, relativeLayout, 2)).build()
                    adLoader.loadAd(AdRequest.Builder().build())
                } else {
                    val inflater: LayoutInflater = activity.layoutInflater
                    val adView: NativeAdView? = inflater.inflate(
                        R.layout.admob_nav_layout_small_banner,
                        null
                    ) as NativeAdView?
                    populateNativeAdView(dashboardAd!!, adView!!, false, cta)
                    frameLayout.removeAllViews()
                    frameLayout.addView(adView)
                    frameLayout.visibility = View.VISIBLE
                    relativeLayout.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Import-image slot; same flow as loadCropImageAd, cached in importImageAd.
     */
    fun loadImportImageAd(
        activity: Activity,
        unitId: String,
        frameLayout: FrameLayout,
        cta: Int,
        relativeLayout: RelativeLayout
    ) {
        if (!(unitId == "" || unitId == "0")) {
            try {
                relativeLayout.visibility = View.VISIBLE
                if (importImageAd == null) {
                    val builder: AdLoader.Builder = AdLoader.Builder(activity, unitId)
                    builder.forNativeAd(
                        NativeAdListener(
                            activity, this,
                            false, cta, frameLayout, 5
                        )
                    )
                    val videoOptions: VideoOptions = VideoOptions.Builder().setStartMuted(true).build()
                    val nativeAdOptions: NativeAdOptions =
                        NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
                    builder.withNativeAdOptions(nativeAdOptions)
                    val adLoader: AdLoader =
                        builder.withAdListener(NativeAdSlotListener(this, frameLayout, relativeLayout, 6)).build()
                    adLoader.loadAd(AdRequest.Builder().build())
                } else {
                    val inflater: LayoutInflater = activity.layoutInflater

                    val adView: NativeAdView? = inflater.inflate(
                        R.layout.admob_nav_layout_small_banner,
                        null
                    ) as NativeAdView?
                    populateNativeAdView(importImageAd!!, adView!!, false, cta)
                    frameLayout.removeAllViews()
                    frameLayout.addView(adView)
                    frameLayout.visibility = View.VISIBLE
                    relativeLayout.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Filter-edit slot; same flow as loadCropImageAd, cached in filterEditAd.
     */
    fun loadFilterEditAd(
        activity: Activity,
        unitId: String,
        frameLayout: FrameLayout,
        cta: Int,
        relativeLayout: RelativeLayout
    ) {
        if (!(unitId == "" || unitId == "0")) {
            try {
                relativeLayout.visibility = View.VISIBLE
                if (filterEditAd == null) {
                    val builder: AdLoader.Builder = AdLoader.Builder(activity, unitId)
                    builder.forNativeAd(
                        NativeAdListener(
                            activity, this,
                            false, cta, frameLayout, 6
                        )
                    )
                    val videoOptions: VideoOptions = VideoOptions.Builder().setStartMuted(true).build()
                    val nativeAdOptions: NativeAdOptions =
                        NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
                    builder.withNativeAdOptions(nativeAdOptions)
                    val adLoader: AdLoader =
                        builder.withAdListener(NativeAdSlotListener(this, frameLayout, relativeLayout, 4)).build()
                    adLoader.loadAd(AdRequest.Builder().build())
                } else {
                    val inflater: LayoutInflater = activity.layoutInflater

                    val adView: NativeAdView? = inflater.inflate(
                        R.layout.admob_nav_layout_small_banner,
                        null
                    ) as NativeAdView?
                    populateNativeAdView(filterEditAd!!, adView!!, false, cta)
                    frameLayout.removeAllViews()
                    frameLayout.addView(adView)
                    frameLayout.visibility = View.VISIBLE
                    relativeLayout.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Save-image slot; same flow as loadCropImageAd, cached in saveImageAd.
     */
    fun loadSaveImageAd(
        activity: Activity,
        unitId: String,
        frameLayout: FrameLayout,
        cta: Int,
        relativeLayout: RelativeLayout
    ) {
        if (!(unitId == "" || unitId == "0")) {
            try {
                relativeLayout.visibility = View.VISIBLE
                if (saveImageAd == null) {
                    val builder: AdLoader.Builder = AdLoader.Builder(activity, unitId)
                    builder.forNativeAd(
                        NativeAdListener(
                            activity, this,
                            false, cta, frameLayout, 8
                        )
                    )
                    val videoOptions: VideoOptions = VideoOptions.Builder().setStartMuted(true).build()
                    val nativeAdOptions: NativeAdOptions =
                        NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
                    builder.withNativeAdOptions(nativeAdOptions)
                    val adLoader: AdLoader =
                        builder.withAdListener(NativeAdSlotListener(this, frameLayout, relativeLayout, 8)).build()
                    adLoader.loadAd(AdRequest.Builder().build())
                } else {
                    val inflater: LayoutInflater = activity.layoutInflater
                    val adView: NativeAdView? = inflater.inflate(
                        R.layout.admob_nav_layout_small_banner,
                        null
                    ) as NativeAdView?
                    populateNativeAdView(saveImageAd!!, adView!!, false, cta)
                    frameLayout.removeAllViews()
                    frameLayout.addView(adView)
                    frameLayout.visibility = View.VISIBLE
                    relativeLayout.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Id-card slot; same flow as loadCropImageAd, cached in idCardAd.
     */
    fun loadIdCardAd(
        activity: Activity,
        unitId: String,
        frameLayout: FrameLayout,
        cta: Int,
        relativeLayout: RelativeLayout
    ) {
        if (!(unitId == "" || unitId == "0")) {
            try {
                relativeLayout.visibility = View.VISIBLE
                if (idCardAd == null) {
                    val builder: AdLoader.Builder = AdLoader.Builder(activity, unitId)
                    builder.forNativeAd(
                        NativeAdListener(
                            activity, this,
                            false, cta, frameLayout, 7
                        )
                    )
                    val videoOptions: VideoOptions = VideoOptions.Builder().setStartMuted(true).build()
                    val nativeAdOptions: NativeAdOptions =
                        NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
                    builder.withNativeAdOptions(nativeAdOptions)
                    val adLoader: AdLoader =
                        builder.withAdListener(NativeAdSlotListener(this, frameLayout, relativeLayout, 5)).build()
                    adLoader.loadAd(AdRequest.Builder().build())
                } else {
                    val inflater: LayoutInflater = activity.layoutInflater

                    val adView: NativeAdView? = inflater.inflate(
                        R.layout.admob_nav_layout_small_banner,
                        null
                    ) as NativeAdView?
                    populateNativeAdView(idCardAd!!, adView!!, false, cta)
                    frameLayout.removeAllViews()
                    frameLayout.addView(adView)
                    frameLayout.visibility = View.VISIBLE
                    relativeLayout.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Settings slot; same flow as loadCropImageAd, cached in settingAd.
     */
    fun loadSettingAd(
        activity: Activity,
        unitId: String,
        frameLayout: FrameLayout,
        cta: Int,
        relativeLayout: RelativeLayout
    ) {
        if (!(unitId == "" || unitId == "0")) {
            try {
                relativeLayout.visibility = View.VISIBLE
                if (settingAd == null) {
                    val builder: AdLoader.Builder = AdLoader.Builder(activity, unitId)
                    builder.forNativeAd(
                        NativeAdListener(
                            activity, this,
                            false, cta, frameLayout, 2
                        )
                    )
                    val videoOptions: VideoOptions = VideoOptions.Builder().setStartMuted(true).build()
                    val nativeAdOptions: NativeAdOptions =
                        NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
                    builder.withNativeAdOptions(nativeAdOptions)
                    val adLoader: AdLoader =
                        builder.withAdListener(NativeAdSlotListener(this, frameLayout, relativeLayout, 9)).build()
                    adLoader.loadAd(AdRequest.Builder().build())
                } else {
                    val inflater: LayoutInflater = activity.layoutInflater
                    val adView: NativeAdView? = inflater.inflate(
                        R.layout.admob_nav_layout_small_banner,
                        null
                    ) as NativeAdView?
                    populateNativeAdView(settingAd!!, adView!!, false, cta)
                    frameLayout.removeAllViews()
                    frameLayout.addView(adView)
                    frameLayout.visibility = View.VISIBLE
                    relativeLayout.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Localization slot, cached in localizationAd. Unlike the other screens, showMedia is passed
     * to both the listener and populateNativeAdView, so this screen alone can show the media view.
     */
    fun loadLocalizationAd(
        activity: Activity,
        unitId: String,
        frameLayout: FrameLayout,
        cta: Int,
        relativeLayout: RelativeLayout,
        showMedia: Boolean
    ) {
        if (!(unitId == "" || unitId == "0")) {
            try {
                relativeLayout.visibility = View.VISIBLE
                if (localizationAd == null) {
                    val builder: AdLoader.Builder = AdLoader.Builder(activity, unitId)
                    builder.forNativeAd(
                        NativeAdListener(
                            activity, this,
                            showMedia, cta, frameLayout, 9
                        )
                    )
                    val videoOptions: VideoOptions = VideoOptions.Builder().setStartMuted(true).build()
                    val nativeAdOptions: NativeAdOptions =
                        NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
                    builder.withNativeAdOptions(nativeAdOptions)
                    val adLoader: AdLoader =
                        builder.withAdListener(NativeAdSlotListener(this, frameLayout, relativeLayout, 7)).build()
                    adLoader.loadAd(AdRequest.Builder().build())
                } else {
                    val inflater: LayoutInflater = activity.layoutInflater
                    val adView: NativeAdView? = inflater.inflate(
                        R.layout.admob_nav_layout_small_banner,
                        null
                    ) as NativeAdView?
                    populateNativeAdView(localizationAd!!, adView!!, showMedia, cta)
                    frameLayout.removeAllViews()
                    frameLayout.addView(adView)
                    frameLayout.visibility = View.VISIBLE
                    relativeLayout.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Binds one NativeAd into an inflated NativeAdView. showMedia decides whether the media view is
     * shown, and cta picks the call-to-action style. The layout must hold the asset ids looked up
     * below.
     */
    fun populateNativeAdView(
        nativeAd: NativeAd,
        adView: NativeAdView,
        showMedia: Boolean,
        cta: Int
    ) {
        // Every asset view is registered before setNativeAd, which runs last, so the SDK
        // attributes clicks and impressions to these views.
        adView.mediaView = adView.findViewById<View>(R.id.ad_media) as MediaView
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
        (adView.headlineView as TextView).text = nativeAd.headline
        if (adView.mediaView != null) {
            // The ad must carry media content, because the !! throws when it is absent and the
            // caller's catch then drops the whole display.
            adView.mediaView!!.setMediaContent(nativeAd.getMediaContent()!!)
        }
        // Media content is still set when showMedia is false; the view is only hidden. Only the
        // localization screen can pass true.
        if (showMedia) adView.mediaView?.visibility = View.VISIBLE
        else adView.mediaView?.visibility = View.GONE

        // Each optional asset is hidden when the ad lacks it, so the layout collapses instead of
        // showing empty fields.
        if (nativeAd.body == null) adView.bodyView?.visibility = View.GONE
        else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) adView.callToActionView?.visibility = View.GONE
        else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) adView.iconView?.visibility = View.GONE
        else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon?.drawable
            )
            adView.iconView?.visibility = View.VISIBLE
        }
        if (nativeAd.price == null) adView.priceView?.visibility = View.GONE
        else {
            adView.priceView?.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }
        if (nativeAd.store == null) adView.storeView?.visibility = View.GONE
        else {
            adView.storeView?.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }
        // A present rating is written to the bar and shown.
        if (nativeAd.starRating == null) adView.starRatingView?.visibility = View.GONE
        else {
            (adView.starRatingView as RatingBar).rating =
                nativeAd.starRating!!.toFloat()
            adView.starRatingView?.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) adView.advertiserView?.visibility = View.GONE
        else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView?.visibility = View.VISIBLE
        }
        // This is called after all asset views are assigned and filled, because it is the step
        // that registers them with the SDK.
        adView.setNativeAd(nativeAd)
        val videoController: VideoController? =
            if (nativeAd.mediaContent != null) nativeAd.mediaContent!!.videoController else null
        // Lifecycle callbacks are attached only when the ad really has video. An image-only ad's
        // controller is left alone.
        if (videoController != null && videoController.hasVideoContent()) {
            videoController.videoLifecycleCallbacks = VideoLifecycleListener()
        }
        // cta selects the call-to-action style: 10..17 use gradient drawables, the rest a tint
        when (cta) {
            // The cta comes from the screen's *NativeCTA preference, whose default is 0. For
            // example 0 falls to the else branch and gets native_color1, 4 gets native_color4, and
            // 12 replaces the background with button_background_grad_12.
            2 -> adView.callToActionView?.backgroundTintList = ContextCompat.getColorStateList(activity, R.color.native_color2)
            3 -> adView.callToActionView?.backgroundTintList = ContextCompat.getColorStateList(activity, R.color.native_color3)
            4 -> adView.callToActionView?.backgroundTintList = ContextCompat.getColorStateList(activity, R.color.native_color4)
            5 -> adView.callToActionView?.backgroundTintList = ContextCompat.getColorStateList(activity, R.color.native_color5)
            6 -> adView.callToActionView?.backgroundTintList = ContextCompat.getColorStateList(activity, R.color.native_color6)
            7 -> adView.callToActionView?.backgroundTintList = ContextCompat.getColorStateList(activity, R.color.native_color7)
            8 -> adView.callToActionView?.backgroundTintList = ContextCompat.getColorStateList(activity, R.color.native_color8)
            9 -> adView.callToActionView?.backgroundTintList = ContextCompat.getColorStateList(activity, R.color.native_color9)
            // 18 and 19 are tints as well, even though they come after the gradient range in
            // number.
            18 -> adView.callToActionView?.backgroundTintList = ContextCompat.getColorStateList(activity, R.color.native_color18)
            19 -> adView.callToActionView?.backgroundTintList = ContextCompat.getColorStateList(activity, R.color.native_color19)
            10 -> adView.callToActionView?.background = ContextCompat.getDrawable(activity, R.drawable.button_background_grad_10)
            11 -> adView.callToActionView?.background = ContextCompat.getDrawable(activity, R.drawable.button_background_grad_11)
            12 -> adView.callToActionView?.background = ContextCompat.getDrawable(activity, R.drawable.button_background_grad_12)
            13 -> adView.callToActionView?.background = ContextCompat.getDrawable(activity, R.drawable.button_background_grad_13)
            14 -> adView.callToActionView?.background = ContextCompat.getDrawable(activity, R.drawable.button_background_grad_14)
            15 -> adView.callToActionView?.background = ContextCompat.getDrawable(activity, R.drawable.button_background_grad_15)
            16 -> adView.callToActionView?.background = ContextCompat.getDrawable(activity, R.drawable.button_background_grad_16)
            17 -> adView.callToActionView?.background = ContextCompat.getDrawable(activity, R.drawable.button_background_grad_17)
            else -> adView.callToActionView?.backgroundTintList = ContextCompat.getColorStateList(activity, R.color.native_color1)
        }

        // Tinting the label is optional styling, so any failure here is printed and the ad stays
        // bound and displayed.
        try {
            // ad_text may be absent from the layout; the safe call below then does nothing.
            val adText: TextView? = adView.findViewById(R.id.ad_text)
            // The label has its own colours only for 2..9. Every other cta, including the gradient
            // ids 10..17 and 18 and 19, gets native_color1 here, so the label can differ from the
            // button.
            val color: ColorStateList? = when (cta) {
                2 -> ContextCompat.getColorStateList(activity, R.color.native_color2)
                3 -> ContextCompat.getColorStateList(activity, R.color.native_color3)
                4 -> ContextCompat.getColorStateList(activity, R.color.native_color4)
                5 -> ContextCompat.getColorStateList(activity, R.color.native_color5)
                6 -> ContextCompat.getColorStateList(activity, R.color.native_color6)
                7 -> ContextCompat.getColorStateList(activity, R.color.native_color7)
                8 -> ContextCompat.getColorStateList(activity, R.color.native_color8)
                9 -> ContextCompat.getColorStateList(activity, R.color.native_color9)
                else -> ContextCompat.getColorStateList(activity, R.color.native_color1)
            }
            adText?.backgroundTintList = color
        } catch (t: IllegalArgumentException) {
            t.printStackTrace()
        } catch (t: IllegalStateException) {
            t.printStackTrace()
        } catch (t: NullPointerException) {
            t.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * These cached ads are process-wide and outlive any one loader or activity. A non-null field
     * makes its screen reuse that ad instead of requesting a new one; null forces a network load.
     */
    companion object {
        var dashboardAd: NativeAd? = null
        var settingAd: NativeAd? = null
        var localizationAd: NativeAd? = null
        var cameraAd: NativeAd? = null
        var documentImageAd: NativeAd? = null
        var importImageAd: NativeAd? = null
        var filterEditAd: NativeAd? = null
        var saveImageAd: NativeAd? = null
        var idCardAd: NativeAd? = null
        var cropImageAd: NativeAd? = null
    }
}
