/*
 * Shows a captured page for cropping. It reads the folder and image paths from the fragment
 * arguments, loads the image with Glide without any cache, fits a scaled copy into the holder
 * frame and sets four corner points on PolygonView over it. initializeCropping finds those corners
 * with OpenCV edge and contour analysis on a preview whose longer side is 600 px, then maps them
 * back to the shown scale. If that throws, initializeFullImageCropping sets a fixed outline
 * instead, and the fullImg button switches between the two. Accept sends the full-size bitmap with
 * the view's points to CameraViewModel on the IO dispatcher. Back navigates up only while this
 * fragment is the current, visible destination.
 */
package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.crop

import viewmodels.LanguageAdViewModel
import ads.interstitial.InterstitialAdHelper
import ads.interstitial.AdResultCallback
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.drawable.toBitmap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.crop.components.PolygonView
import viewmodel.CameraViewModel
import org.opencv.core.MatOfInt
import org.opencv.core.Point
import org.opencv.core.MatOfPoint2f
import org.opencv.core.MatOfPoint
import org.opencv.core.Scalar
import org.opencv.core.Size
import org.opencv.core.CvType
import databinding.CropFragmentBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.util.AppHelper as AnalyticsHelper
import app.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ads.NativeAdLoader
import nativebinding.NativeAdLayoutBinding as NativeBottomBinding
import navhost.NavControllerProvider
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc
import app.crop.CropClickListener
import app.crop.CropLoadCoroutine
import app.crop.InvalidShapeCoroutine
import app.crop.saveCropResult
import app.dashboard.util.AppPrefs
import toolbarbinding.ToolbarCropBinding
import utils.ContourCorners
import utils.PointSorter
import androidx.viewbinding.ViewBindings
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt
import androidx.navigation.fragment.NavHostFragment

/**
 * Crop screen. It loads the photo at imageFilePath, proposes a four-corner outline on a scaled
 * copy, lets the user drag it in PolygonView, and on accept passes the original bitmap with those
 * points to CameraViewModel.
 */
class CropFragment : BaseFragment(), AdResultCallback {

    /**
     * Set only in onCreateView. onViewCreated, handleAction and onDestroyView all read it, so any
     * access before the view is inflated throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CropFragmentBinding
    /**
     * Built from the "parentFilePath" argument. Only its name is used here, as the toolbar title.
     */
    private var outputDirectory: File? = null
    @JvmField var photoFile: File? = null
    /**
     * Full-size decoded page, kept unscaled so that accept crops the original. Only a scaled copy
     * is ever put into ivTakenImage.
     */
    @JvmField var bitmap: Bitmap? = null
    private var scaledBitmap: Bitmap? = null

    /**
     * Assigned in onAttach before any view callback runs, so every later use sees the host
     * activity.
     */
    internal lateinit var activity: Activity

    /**
     * Scoped to the host activity, so the same instance is shared with other fragments of that
     * activity and outlives this fragment's view.
     */
    val cameraViewModel: CameraViewModel by activityViewModels()

    private val adViewModel: LanguageAdViewModel by activityViewModels()

    /**
     * Toggle state for the fullImg button. true means the detected outline is the one shown.
     */
    private var isFullImage: Boolean = true
    private val tagName = ""
    private val logTag = "CropFragment"
    /**
     * Reset to true when accept finds a polygon without exactly four points.
     */
    private var isFirstLoad = true

    /** Tap debounce of the old click helpers (CropClickListener, CropRunnable, the load coroutines). */
    @JvmField var ready = true

    /** The warped page that saveCropResult makes. */
    var croppedBitmap: Bitmap? = null

    /**
     * Ad callback. The value is the action string handed to InterstitialAdHelper.showAd, so the
     * action the user asked for runs once the ad flow reports back.
     */
    override fun onResult(value: String) {
        handleAction(value)
    }

    @JvmField val delayMillis = 800L

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(
            R.layout.fragment_crop,
            container,
            false
        )

        // Manual view binding. Each required child is looked up in turn, and id always holds the
        // last one tried, so the exception below names the first view that is missing.
        var id = R.id.adLoading
        val adLoading = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
        if (adLoading != null) {
            id = R.id.bottomBar
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                id = R.id.flImageCropHolder
                val flImageCropHolder = ViewBindings.findChildViewById<FrameLayout>(view, id)
                if (flImageCropHolder != null) {
                    id = R.id.flImageViewHolder
                    val flImageViewHolder = ViewBindings.findChildViewById<FrameLayout>(view, id)
                    if (flImageViewHolder != null) {
                        id = R.id.fullImg
                        val fullImg = ViewBindings.findChildViewById<LinearLayout>(view, id)
                        if (fullImg != null) {
                            id = R.id.ivAccept
                            val ivAccept = ViewBindings.findChildViewById<LinearLayout>(view, id)
                            if (ivAccept != null) {
                                id = R.id.ivTakenImage
                                val ivTakenImage = ViewBindings.findChildViewById<ImageView>(view, id)
                                if (ivTakenImage != null) {
                                    id = R.id.nativeAdLayout
                                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                                        id = R.id.nativeBottom
                                        val nativeBottomView = ViewBindings.findChildViewById<View>(view, id)
                                        if (nativeBottomView != null) {
                                            // The native ad block is an included layout and gets
                                            // its own binding object bound to the included root.
                                            val nativeBottom = NativeBottomBinding.bind(nativeBottomView)
                                            id = R.id.polygonView
                                            val polygonView = ViewBindings.findChildViewById<PolygonView>(view, id)
                                            if (polygonView != null) {
                                                id = R.id.progressbar
                                                val progressbar = ViewBindings.findChildViewById<ProgressBar>(view, id)
                                                if (progressbar != null) {
                                                    id = R.id.toolbarCrop
                                                    val toolbarView = ViewBindings.findChildViewById<View>(view, id)
                                                    if (toolbarView != null) {
                                                        val toolbarCrop = ToolbarCropBinding.bind(toolbarView)
                                                        // Assumes the layout root is a ConstraintLayout; any
                                                        // other root type makes this cast throw.
                                                        val root = view as ConstraintLayout
                                                        binding = CropFragmentBinding(
                                                            root,
                                                            adLoading,
                                                            flImageCropHolder,
                                                            flImageViewHolder,
                                                            fullImg,
                                                            ivAccept,
                                                            ivTakenImage,
                                                            nativeBottom,
                                                            polygonView,
                                                            progressbar,
                                                            toolbarCrop
                                                        )
                                                        return root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. At that point id is that view's id, which
        // getResourceName turns into a readable name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The magnifier may still be on screen when the view goes away. It is nullable, so there
        // is nothing to dismiss when none was created.
        val magnifier = binding.polygonView.magnifier
        magnifier?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On a null String?, toString() returns "null", so a missing argument gives File("null")
        // rather than a null field.
        outputDirectory = File(arguments?.getString("parentFilePath").toString())
        photoFile = File(arguments?.getString("imageFilePath").toString())

        Log.d(logTag, "exist outputDirectory: $outputDirectory")
        Log.d(logTag, "exist photoFile: $photoFile")
        Log.d(logTag, "action: ${arguments?.get("actionKey")}")
        Log.d(logTag, "position: ${arguments?.getInt("imagePosition")}")

        // Logged on every view creation, including after returning to this screen.
        AnalyticsHelper.logEvent(activity, "crop_frag")

        val name = outputDirectory?.name
        if (name != null) {
            if (name.startsWith("Doc-")) {
                // The IntRange 0..12 is inclusive, so the title keeps the first 13 characters. For
                // example, "Doc-ABCDEFGHIJKL" is shown as "Doc-ABCDEFGHI".
                val fileName = name.substring(0..12)
                binding.toolbarCrop.tvTitle.text = fileName
            } else {
                binding.toolbarCrop.tvTitle.text = name
            }
        }

        // Built only for its side effects; the loader instance is not kept.
        NativeAdLoader(
            activity,
            binding.nativeBottom.nativeContainer,
            binding.nativeBottom.nativeLoading,
            4,
            AppUtils.initPrefHelper(activity)
        )

        // Preferences are initialised before AppPrefs.isAppPurchased is read.
        AppUtils.initPrefHelper(activity)
        if (!AppPrefs.isAppPurchased()) {
            binding.toolbarCrop.premium.visibility = View.VISIBLE
            // The premium icon is shown only to non-premium users, and tapping it opens the
            // premium screen.
            binding.toolbarCrop.premium.setOnClickListener(CropClickListener(this, 0))
        }

        // skipMemoryCache and DiskCacheStrategy.NONE make Glide decode the file again each time,
        // so a page rewritten at the same path is not served from either cache.
        val request = Glide.with(activity.applicationContext).asBitmap().load(photoFile).skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
        request.into(
            object : CustomTarget<Bitmap>() {
                // The no-argument CustomTarget requests the original size, so resource is the
                // full-resolution page. Detection runs as soon as it arrives.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    bitmap = resource
                    initializeCropping()
                }

                // Does nothing. The bitmap field keeps its reference after the target is cleared.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            },
        )

        binding.toolbarCrop.ibTakeFrgImage.setOnClickListener { handleAction("backBtn") }

        // Any adEvent emission hides the ad-loading overlay; the emitted value is ignored.
        adViewModel.adEvent.observe(viewLifecycleOwner) {
            binding.adLoading.visibility = View.GONE
        }

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed. System back goes through the same guarded navigation as the toolbar button.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleAction("backBtn")
                }
            }
        )

        binding.fullImg.setOnClickListener { handleAction("fullImg") }

        binding.ivAccept.setOnClickListener { handleAction("ivAccept") }
    }

    /**
     * Single dispatcher for "fullImg", "ivAccept" and "backBtn". Clicks, system back, onResult and
     * showAdThenHandle all call it, and any other string does nothing.
     */
    fun handleAction(action: String) {
        when (action) {
            "fullImg" -> {
                // isFullImage starts true. The first tap shows the fixed outline
                // (initializeFullImageCropping), the next restores detection, and so on alternately.
                if (isFullImage) {
                    initializeFullImageCropping()
                    isFullImage = false
                } else {
                    initializeCropping()
                    isFullImage = true
                }
            }

            "ivAccept" -> {
                // Only NullPointerException is caught here. Other exceptions leave the spinner
                // visible and propagate.
                try {
                    binding.progressbar.visibility = View.VISIBLE
                    // These points are in the coordinates of the scaled image shown in
                    // ivTakenImage, not of the full bitmap.
                    val points = binding.polygonView.points
                    if (points.size == 4) {
                        // The launch is tied to the view's lifecycle, so it is cancelled if the
                        // view is destroyed. The spinner stays visible here because the crop
                        // finishes asynchronously.
                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                            cameraViewModel.cropImage(bitmap, points)
                        }
                    } else {
                        // With any count other than four, nothing is cropped: the toast is shown
                        // and the spinner is hidden again.
                        isFirstLoad = true
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.invalid_shape),
                            Toast.LENGTH_SHORT
                        ).show()
                        binding.progressbar.visibility = View.GONE
                    }
                } catch (e: NullPointerException) {
                    binding.progressbar.visibility = View.GONE
                    Log.d(logTag, "getCroppedImage3: ${e.message}")
                    e.printStackTrace()
                }
            }

            "backBtn" -> {
                // The check uses this fragment's own NavController, while navigation itself uses
                // the controller found for the activity.
                val targetFrag = NavHostFragment.findNavController(this)
                val currentDestination = targetFrag.currentDestination
                // Navigating up from any other destination would pop a different screen. The
                // visibility check also ignores presses once the fragment is no longer shown.
                if (currentDestination?.id == R.id.cropFragment
                    && this@CropFragment.isVisible
                ) {
                    // Navigation failures are only printed, and the screen stays where it is.
                    try {
                        val controller = NavControllerProvider.findNavController(activity)
                        controller.navigateUp()
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Fixed-outline path. It shows the scaled page, passes a constant four-point outline through
     * resolvePolygonPoints and sizes PolygonView like the detection path. Exceptions are printed
     * with no further fallback, so the previous outline stays.
     */
    private fun initializeFullImageCropping() {
        try {
            val scaled = scaleBitmap(bitmap!!, binding.flImageViewHolder.width, binding.flImageViewHolder.height)!!
            binding.ivTakenImage.setImageBitmap(scaled)
            // Reads back the bitmap just set, which is the scaled copy, so all sizes below are in
            // shown-image pixels.
            val bitmap = (binding.ivTakenImage.drawable as BitmapDrawable).bitmap
            // This tinted copy is used only for its width and height and as the bound for the
            // fallback corners in resolvePolygonPoints.
            val d = BitmapDrawable(activity.resources, bitmap)
            d.colorFilter = PorterDuffColorFilter(android.R.attr.tint, PorterDuff.Mode.SRC_IN)
            val img = d.toBitmap()

            // The outline is a set of constants and does not depend on the size of the page or of
            // the view.
            val outline = MatOfPoint2f()
            outline.fromArray(
                Point(0.0, 0.0),
                Point(911.0, 0.0),
                Point(0.0, 1215.0),
                Point(911.0, 0.0)
            )

            val outlinePoints = outline.toArray().toList()
            val pointList = ArrayList<PointF>()
            // Converts OpenCV's double coordinates to the PointF floats that PolygonView works
            // with.
            for (index in 0 until outlinePoints.size) {
                pointList.add(PointF(outlinePoints[index].x.toFloat(), outlinePoints[index].y.toFloat()))
            }

            // img!! cannot fail here, because toBitmap returns a non-null type.
            val pointFMap: HashMap<Int, PointF> = resolvePolygonPoints(img!!, pointList)
            Log.d(logTag, "initializeCropping3: $pointFMap")

            binding.polygonView.setPoints(pointFMap)

            binding.polygonView.visibility = View.VISIBLE
            // The view is the image size plus the padding on each side and is centred like the
            // image. For example, a 750×1000 image with 16 px padding gives a 782×1032 view.
            val padding = resources.getDimension(R.dimen.scanPadding).toInt()

            val layoutParams = FrameLayout.LayoutParams(
                img.width + 2 * padding,
                img.height + 2 * padding
            )
            layoutParams.gravity = Gravity.CENTER
            binding.polygonView.layoutParams = layoutParams
            binding.polygonView.setPointColor(resources.getColor(R.color.blue))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Detection path. Any failure falls back to initializeFullImageCropping on the main dispatcher.
     */
    fun initializeCropping() {
        try {
            // The !! throws NullPointerException while the page is not yet loaded. The catch below
            // turns that into the fixed-outline path.
            val scaled = bitmap?.let {
                scaleBitmap(it, binding.flImageViewHolder.width, binding.flImageViewHolder.height)
            }!!
            binding.ivTakenImage.setImageBitmap(scaled)
            // Detection runs on the shown scaled copy, so the returned corners already match
            // PolygonView's coordinates.
            val bitmap = (binding.ivTakenImage.drawable as BitmapDrawable).bitmap!!

            val pointFMap: HashMap<Int, PointF> = findCornerPoints(bitmap)
            binding.polygonView.setPoints(pointFMap)

            binding.polygonView.visibility = View.VISIBLE
            val padding = resources.getDimension(R.dimen.scanPadding).toInt()

            val layoutParams = FrameLayout.LayoutParams(
                bitmap.width + 2 * padding,
                bitmap.height + 2 * padding
            )
            layoutParams.gravity = Gravity.CENTER
            binding.polygonView.layoutParams = layoutParams
            binding.polygonView.setPointColor(resources.getColor(R.color.blue))
        } catch (e: Exception) {
            e.printStackTrace()
            // The fallback is posted to the main dispatcher rather than called directly, so it
            // runs after this call returns. Reading viewLifecycleOwner here requires the view to
            // still exist.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                initializeFullImageCropping()
            }
        }
    }

    /**
     * Finds the page outline. It downsizes the page, blurs it, flattens its brightness and runs
     * Canny, closes the gaps and takes the convex hull of each contour. It then looks for a
     * four-sided shape among the ten largest hulls and scales its corners back up. Anything other
     * than four ordered points falls back to the bitmap's own corners.
     */
    private fun findCornerPoints(bitmap: Bitmap): HashMap<Int, PointF> {
        val height = bitmap.height
        val width = bitmap.width

        // Utils.bitmapToMat reallocates src as a four-channel RGBA Mat, so the type and fill given
        // here do not survive.
        val src = Mat(height, width, CvType.CV_8UC1, Scalar(4.0))

        // bitmapToMat accepts ARGB_8888 or RGB_565 bitmaps. The copy guarantees one of those, and
        // it is recycled as soon as its pixels are in src.
        val bmp565 = bitmap.copy(Bitmap.Config.RGB_565, true)
        Utils.bitmapToMat(bmp565, src)
        bmp565.recycle()

        // Work on a preview whose longer side is 600 px
        val destination = 600.0 / max(src.width(), src.height())
        // For a 900×1200 page the factor is 0.5 and the preview is 450×600. A 300×400 page gets
        // 1.5 and is enlarged to 450×600.
        val destWidth = src.width() * destination
        val destHeight = src.height() * destination
        val dstSize = Size(destWidth, destHeight)
        val previewMat = Mat(dstSize, src.type())
        Imgproc.resize(src, previewMat, dstSize)

        val edges = Mat()
        // Gaussian sigma 0 (from the kernel size), normalize to 0..255 by NORM_MINMAX, threshold
        // maxval 255, Canny thresholds 75 and 200.
        Imgproc.GaussianBlur(previewMat, previewMat, Size(5.0, 5.0), 0.0)
        Core.normalize(previewMat, previewMat, 0.0, 255.0, Core.NORM_MINMAX)
        // THRESH_TRUNC caps every value above 150 at 150, and the next normalize stretches the
        // range back to 0..255. A bright area at 200 becomes 150 and then 255, so bright regions
        // merge into one level.
        Imgproc.threshold(previewMat, previewMat, 150.0, 255.0, Imgproc.THRESH_TRUNC)
        Core.normalize(previewMat, previewMat, 0.0, 255.0, Core.NORM_MINMAX)
        Imgproc.Canny(previewMat, edges, 75.0, 200.0)
        Imgproc.threshold(edges, edges, 155.0, 255.0, Imgproc.THRESH_TOZERO)

        // All elements are non-zero, so the closing uses a full 10×10 square.
        val kernel = Mat(
            Size(10.0, 10.0),
            CvType.CV_8UC1,
            Scalar(255.0)
        )

        // MORPH_CLOSE joins broken edge lines; contours as a plain list (RETR_LIST) of
        // their end points (CHAIN_APPROX_SIMPLE).
        Imgproc.morphologyEx(edges, edges, Imgproc.MORPH_CLOSE, kernel, Point(-1.0, -1.0))
        val hierarchy = Mat()
        val contours = ArrayList<MatOfPoint>()
        Imgproc.findContours(edges, contours, hierarchy, Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE)

        val contoursConvexHull: MutableList<MatOfPoint> = ArrayList()
        val hullIndices = MatOfInt()
        val contoursSize: Int = contours.size
        var counter = 0
        while (counter < contoursSize) {
            // With a MatOfInt output, convexHull returns indices into the contour's points rather
            // than the points themselves.
            Imgproc.convexHull(contours[counter], hullIndices)
            val contour = contours[counter]

            // checkVector returns the element count for a one-channel 32-bit int vector, or a
            // negative number when the Mat has any other shape.
            val indexCount = hullIndices.checkVector(1, CvType.CV_32S)
            if (indexCount < 0) {
                throw RuntimeException("Native Mat has unexpected type or size: $hullIndices")
            }
            val indexArray = IntArray(indexCount)
            // An empty index Mat has nothing to copy, so get is skipped.
            if (indexCount != 0) {
                hullIndices.get(0, 0, indexArray)
            }
            val hullIndexList: List<Int> = indexArray.toTypedArray().asList()

            val hullPointList = ArrayList<Point>()
            val contourPoints = contour.toArray().asList()
            for (i in hullIndexList) {
                hullPointList.add(contourPoints[i])
            }

            // The hull is rebuilt as a CV_32SC2 Mat holding interleaved x and y values. An empty
            // hull stays an empty Mat but is still added.
            val hullMat = MatOfPoint()
            val hullPoints = hullPointList.toTypedArray()
            if (hullPoints.isNotEmpty()) {
                val length = hullPoints.size
                if (length > 0) {
                    hullMat.create(length, 1, CvType.CV_32SC2)
                }
                val coordinates = IntArray(length * 2)
                for (p in 0 until length) {
                    val point = hullPoints[p]
                    coordinates[p * 2] = point.x.toInt()
                    coordinates[p * 2 + 1] = point.y.toInt()
                }
                hullMat.put(0, 0, coordinates)
            }
            contoursConvexHull.add(hullMat)
            counter += 1
        }

        // Release the mats
        for (contour in contours) {
            contour.release()
        }
        hullIndices.release()
        hierarchy.release()
        src.release()
        previewMat.release()
        edges.release()
        kernel.release()

        // Keep at most the first ten hulls after sorting
        val contourFiltered: List<MatOfPoint>?
        if (contoursConvexHull.size != 0) {
            // Descending by area, so the largest hulls come first. Empty hulls have area 0 and
            // sort last.
            val comparator = compareByDescending<MatOfPoint> { Imgproc.contourArea(it) }
            if (contoursConvexHull.size > 1) {
                Collections.sort(contoursConvexHull, comparator)
            }
            // subList is a view of the sorted list. With 37 hulls, only the first 10 are examined.
            contourFiltered = contoursConvexHull.subList(0, min(contoursConvexHull.size, 10))
        } else {
            contourFiltered = null
        }

        // Take the first hull whose approximation has four or five corners
        var polygonContour: ContourCorners? = null
        if (contourFiltered != null) {
            for (hull in contourFiltered) {
                val hullPoints = hull.toArray()
                val curve = MatOfPoint2f()
                curve.fromArray(*hullPoints)
                val perimeter = Imgproc.arcLength(curve, true)
                val approx = MatOfPoint2f()
                // The tolerance is 2% of the closed perimeter. A perimeter of 1800 px allows
                // points to shift up to 36 px when simplifying.
                Imgproc.approxPolyDP(curve, approx, perimeter * 0.02, true)
                val approxPoints = approx.toArray()
                // Because the hulls are sorted, the largest hull that simplifies to exactly four
                // vertices wins.
                if (approx.rows() == 4) {
                    polygonContour = ContourCorners(approx, PointSorter.sortCorners(approxPoints))
                    break
                }
                if (approx.rows() == 5) {
                    // Five corners: the two closest points are replaced by one corner built from them
                    var minDistance = Int.MAX_VALUE.toDouble()
                    var farEnd: Point? = null
                    var nearStart: Point? = null
                    var nearEnd: Point? = null
                    var farStart: Point? = null
                    var maxDistance = 0.0
                    // These loops check all 10 pairs of the five points. They record the closest
                    // pair (nearStart, nearEnd) and the farthest pair (farStart, farEnd).
                    for (first in 0 until 4) {
                        for (second in first + 1 until 5) {
                            val p1 = approxPoints[first]
                            val p2 = approxPoints[second]
                            val distance = sqrt((p1.y - p2.y).pow(2.0) + (p1.x - p2.x).pow(2.0))
                            if (distance < minDistance) {
                                nearStart = approxPoints[first]
                                nearEnd = approxPoints[second]
                                minDistance = distance
                            }
                            if (distance > maxDistance) {
                                farStart = approxPoints[first]
                                farEnd = approxPoints[second]
                                maxDistance = distance
                            }
                        }
                    }

                    // List minus a collection removes every point equal to one of the pair points.
                    // The first point left is used as the extra corner.
                    val remaining = approxPoints.toList() - arrayListOf(nearStart, nearEnd, farStart, farEnd)
                    val extra = remaining[0]!!
                    val start = nearStart!!
                    // The new corner is taken from the near pair's bounds on the side away from
                    // the extra point. With a near pair at (100,90) and (110,100) and the extra
                    // point at (500,600), the first branch gives (100,90).
                    val fourthCorner = when {
                        extra.x > start.x && extra.x > nearEnd!!.x && extra.y > start.y && extra.y > nearEnd.y ->
                            Point(min(start.x, nearEnd.x), min(start.y, nearEnd.y))

                        extra.x < start.x && extra.x < nearEnd!!.x && extra.y > start.y && extra.y > nearEnd.y ->
                            Point(max(start.x, nearEnd.x), min(start.y, nearEnd.y))

                        extra.x < start.x && extra.x < nearEnd!!.x && extra.y < start.y && extra.y < nearEnd.y ->
                            Point(max(start.x, nearEnd.x), max(start.y, nearEnd.y))

                        extra.x > start.x && extra.x > nearEnd!!.x && extra.y < start.y && extra.y < nearEnd.y ->
                            Point(min(start.x, nearEnd.x), max(start.y, nearEnd.y))

                        else -> Point(0.0, 0.0)
                    }

                    // The quad uses the extra point, the far pair and the built corner; the near
                    // pair itself is dropped.
                    val sortedCorners = PointSorter.sortCorners(arrayOf(extra, farStart!!, farEnd!!, fourthCorner))
                    val quad = MatOfPoint2f()
                    quad.fromArray(*sortedCorners)
                    polygonContour = ContourCorners(quad, sortedCorners)
                    break
                }
            }
        }

        // Map the corners back to the scale of the given bitmap
        val contour = polygonContour?.contour
        val polygonCorners: MatOfPoint2f?
        if (contour != null) {
            // ratio undoes the preview scale. A factor of 0.5 gives 2.0, so the preview point
            // (225,300) maps to (450,600) on the shown bitmap.
            val ratio = 1.0f / destination
            val contourPoints = contour.toArray().asList()
            val restoredPoints = ArrayList<Point>()
            for (point in contourPoints) {
                restoredPoints.add(Point(point.x * ratio, point.y * ratio))
            }
            polygonCorners = MatOfPoint2f()
            polygonCorners.fromArray(*restoredPoints.toTypedArray())
            // Released after its points have been copied. The hull Mats are freed on the next step
            // whether or not a polygon was found.
            contour.release()
        } else {
            polygonCorners = null
        }

        contoursConvexHull.forEach { it.release() }
        // When no polygon was found, the empty Mat yields an empty list, and resolvePolygonPoints
        // then falls back to the bitmap's corners.
        val cornerPointList = (polygonCorners ?: MatOfPoint2f()).toArray().toList()
        val cornerPoints = ArrayList<PointF>()
        for (index in 0 until cornerPointList.size) {
            cornerPoints.add(PointF(cornerPointList[index].x.toFloat(), cornerPointList[index].y.toFloat()))
        }

        return resolvePolygonPoints(bitmap, cornerPoints)
    }

    /**
     * Turns corner points into PolygonView's keyed map. The fallback keys are 0 top-left, 1
     * top-right, 2 bottom-left and 3 bottom-right, with y growing downward.
     */
    private fun resolvePolygonPoints(
        bitmap: Bitmap,
        cornerPoints: ArrayList<PointF>,
    ): HashMap<Int, PointF> {
        var pointFHashMap: HashMap<Int, PointF> = PolygonView.getOrderedPoints(cornerPoints)
        // Fall back to the bitmap's corners unless exactly 4 points are returned
        if (pointFHashMap.size != 4) {
            pointFHashMap = HashMap()
            pointFHashMap[0] = PointF(0F, 0F)
            pointFHashMap[1] = PointF((bitmap.width).toFloat(), 0F)
            pointFHashMap[2] = PointF(0F, (bitmap.height).toFloat())
            pointFHashMap[3] = PointF((bitmap.width).toFloat(), (bitmap.height).toFloat())
            return pointFHashMap
        }
        return pointFHashMap
    }

    /**
     * The crop of an accepted outline: saveCropResult scales the points from the shown image to the
     * bitmap, warps, saves over the page, replaces it in the page list and moves on (cropLoad) or
     * reports an invalid shape.
     */
    private suspend fun CameraViewModel.cropImage(bitmap: Bitmap?, points: Map<Int, PointF>) {
        saveCropResult(points)
    }

    /** A saved crop: input back on, the spinner off, and on to the document screen when it asked. */
    fun cropLoad() {
        CropLoadCoroutine(this, null).invoke(null, null)
    }

    /** A crop too small to save: the invalid_shape toast. */
    fun invalidShape() {
        InvalidShapeCoroutine(this, null).invoke(null, null)
    }

    /**
     * Shows an interstitial with this fragment as the callback, so the action comes back through
     * onResult.
     */
    fun showAdThenHandle(action: String) {
        try {
            InterstitialAdHelper.showAd(activity, binding.adLoading, this, action)
        } catch (e: Exception) {
            // Without the ad the requested action still runs.
            handleAction(action)
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * ScaleToFit.CENTER picks one uniform scale, the smaller of width/bitmap.width and
         * height/bitmap.height. createBitmap sizes its output from the mapped rectangle, and
         * filter=true smooths it. A 3000×4000 page fitted into 900×1000 uses 0.25 and becomes
         * 750×1000.
         */
        fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap? {
            val matrix = Matrix()
            val src =
                RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            val dst = RectF(0f, 0f, width.toFloat(), height.toFloat())
            matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER)
            return Bitmap.createBitmap(
                bitmap, 0, 0,
                bitmap.width, bitmap.height, matrix, true
            )
        }
    }
}
