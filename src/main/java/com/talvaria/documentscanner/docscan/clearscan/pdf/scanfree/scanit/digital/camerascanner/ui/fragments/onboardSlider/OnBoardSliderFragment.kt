/*
 * Runs a three-slide onboarding pager, then sends the user on to the dashboard. onCreateView
 * builds the binding by hand. onViewCreated fills the pager, sets skip-button visibility from
 * stored flags, wires the buttons and starts a timer-driven auto-scroll. onSliderButtonClick
 * either moves the pager forward or posts the button name to the activity-scoped view model's
 * finishRequest, whose observer calls onFinishRequested. When opened from splash with no ad shown
 * yet, an interstitial runs first and onResult resumes navigation; otherwise goToDashboard
 * navigates at once.
 */
package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.onboardSlider

import androidx.viewbinding.ViewBindings
import viewmodels.LanguageAdViewModel
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R
import com.google.android.material.tabs.TabLayout
import loading.AdLoadingBinding
import app.binding.FragmentOnBoardSliderBinding
import ads.interstitial.AdResultCallback
import ads.interstitial.InterstitialAdHelper
import app.util.AppHelper
import app.util.AppUtils
import nativebinding.NativeAdLayoutBinding
import ads.state.AdStateHolder
import base.BaseFragment
import app.onboarding.ImagePagerAdapter
import app.onboarding.BlockingBackCallback
import app.onboarding.OnBoardSlide
import app.onboarding.OnboardClickListener
import app.onboarding.SliderAutoScrollTask
import app.dashboard.util.AppPrefs
import java.util.Timer
import java.util.TimerTask
import androidx.navigation.fragment.NavHostFragment

/**
 * Acts as its own AdResultCallback so the splash ad flow can hand control back here.
 */
class OnBoardSliderFragment : BaseFragment(), AdResultCallback {
    /**
     * Null until onCreateView succeeds; later code reads it with ?. or let, so calls made without
     * a view do nothing.
     */
    var binding: FragmentOnBoardSliderBinding? = null
    private val viewModel: LanguageAdViewModel by activityViewModels()
    lateinit var prefHelper: AppPrefs
    /**
     * Exposed as a plain JVM field; onSliderButtonClick writes it before moving the pager.
     */
    @JvmField var currentIndex: Int = DEFAULT_INDEX
    /**
     * Created in onViewCreated and cancelled in onDestroyView, so the auto-scroll task stops when
     * the view goes away.
     */
    var timer: Timer? = null
    /**
     * Set in onAttach; reading it before attachment throws UninitializedPropertyAccessException.
     */
    internal lateinit var activity: Activity
    var callFrom: String = ""

    /**
     * The result string is ignored, so any reply from the ad flow leads to the same navigation.
     */
    override fun onResult(value: String) {
        goToDashboard()
    }

    /**
     * Navigates only while the current destination is still the onboarding screen and the fragment
     * is visible. A late ad callback after the user has left, or a second call after navigation,
     * therefore does nothing. Exceptions from logging or navigate are caught and printed.
     */
    fun goToDashboard() {
        val navController = NavHostFragment.findNavController(this)
        val currentDestination = navController.currentDestination
        if (currentDestination != null && currentDestination.id == R.id.OnBoardFragment) {
            // Ensure the user is still on the fragment before navigating
            if (isVisible) {
                try {
                    val extras = Bundle().apply {
                        // The dashboard always receives "splash" here, whatever value this
                        // fragment was given.
                        putString("callFrom", "splash")
                    }
                    AppHelper.logEvent(activity, "on_board_slider_close")
                    val navController = NavHostFragment.findNavController(this)
                    // Check if user is still on the onboarding fragment
                    if (navController.currentDestination?.id == R.id.OnBoardFragment && isVisible) {
                        navController.navigate(R.id.action_OnBoardFragment_to_dashboardFragment, extras)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }


    /**
     * The button name plays no part in the decision; only callFrom and the shared ad-shown flag
     * choose the path.
     */
    fun onFinishRequested(button: String) {
        if (callFrom == "splash") {
            // Once the shared state marks an ad as shown, the splash ad is skipped and navigation
            // is immediate.
            if (!AdStateHolder.adShownOnce) {
                val adLoadingRoot = binding?.adLoading?.root
                if (adLoadingRoot != null) {
                    // This fragment is the callback, so onResult calls goToDashboard() once the ad flow
                    // reports back.
                    InterstitialAdHelper.showSplashAd(activity, adLoadingRoot, this)
                }
            } else {
                goToDashboard()
            }
        }else{
            goToDashboard()

        }
    }

    /** Next shows the next slide, and on the last one finishes like Skip does. */
    fun onSliderButtonClick(button: String) {
        val slider = binding?.slider ?: return
        // With the three slides: on item 1, Next moves to item 2. On item 2 the check 2 < 3 - 1
        // fails, so "btnNext" is posted as a finish request, just like Skip. The adapter must
        // already be set, which onViewCreated does, or !! throws.
        if (button == "btnNext" && slider.currentItem < slider.adapter!!.count - 1) {
            currentIndex = slider.currentItem + 1
            slider.currentItem = currentIndex
        } else {
            // Routed through the shared view model instead of calling onFinishRequested directly;
            // the observer registered in onViewCreated delivers it.
            viewModel.finishRequest.value = button
        }
    }


    override fun onAttach(context: Context){
        super.onAttach(context)
        // Get the activity when the fragment is attached
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            layoutInflater.inflate(R.layout.fragment_on_board_slider, container, false)

        // Tracks the view being looked up so that a missing one can be reported by name
        var missingId = R.id.adLayout
        // Because run is inline, return binding?.root returns from onCreateView itself. The throw
        // below is reached only after a return@run fires on a missing view.
        run {
            val adLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.adLayout) ?: return@run
            missingId = R.id.adLoading
            val adLoading: View = ViewBindings.findChildViewById<View>(view, R.id.adLoading) ?: return@run
            val adLoadingBinding = AdLoadingBinding.bind(adLoading)
            missingId = R.id.bottomAd
            val bottomAd: View = ViewBindings.findChildViewById<View>(view, R.id.bottomAd) ?: return@run
            val bottomAdBinding = NativeAdLayoutBinding.bind(bottomAd)
            missingId = R.id.btnNext
            val btnNext = ViewBindings.findChildViewById<TextView>(view, R.id.btnNext) ?: return@run
            missingId = R.id.btnSkip
            val btnSkip = ViewBindings.findChildViewById<TextView>(view, R.id.btnSkip) ?: return@run
            missingId = R.id.btnSkipAnimate
            val btnSkipAnimate = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.btnSkipAnimate) ?: return@run
            missingId = R.id.nextLayout
            val nextLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.nextLayout) ?: return@run
            missingId = R.id.onBaord
            val onBaord = ViewBindings.findChildViewById<ImageView>(view, R.id.onBaord) ?: return@run
            missingId = R.id.skipLayout
            val skipLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.skipLayout) ?: return@run
            missingId = R.id.slider
            val slider = ViewBindings.findChildViewById<ViewPager>(view, R.id.slider) ?: return@run
            missingId = R.id.tabLayout
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabLayout) ?: return@run

            binding = FragmentOnBoardSliderBinding(
                (view as ConstraintLayout),
                adLayout,
                adLoadingBinding,
                bottomAdBinding,
                btnNext,
                btnSkip,
                btnSkipAnimate,
                nextLayout,
                onBaord,
                skipLayout,
                slider,
                tabLayout,
            )
            return binding?.root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Stops the auto-scroll before the pager is torn down with the view.
        timer?.cancel()
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        prefHelper = AppUtils.initPrefHelper(activity)

        // A missing argument becomes the string "null", not "", so that case takes the non-splash
        // path in onFinishRequested.
        callFrom = arguments?.getString("callFrom").toString()

        val items: ArrayList<OnBoardSlide> = ArrayList()
        items.add(
            OnBoardSlide(
                R.drawable.onboarding_one,
                activity.getString(R.string.onboard_heading_1),
                activity.getString(R.string.onboard_text_1)
            )
        )
        items.add(
            OnBoardSlide(
                R.drawable.onboarding_two,
                activity.getString(R.string.onboard_heading_2),
                activity.getString(R.string.onboard_text_2)
            )
        )
        items.add(
            OnBoardSlide(
                R.drawable.onboarding_three,
                activity.getString(R.string.onboard_heading_3),
                activity.getString(R.string.onboard_text_3)
            )
        )


        // A fresh Timer is made each time the view is created; its tasks run on the timer's own
        // background thread, not the main thread.
        timer = Timer()
        binding?.let {
            // Both flags default to false when absent. With skip control on and animation on, only
            // the animated button is made visible, and the plain one keeps its layout visibility.
            // With skip control off, both are hidden. preferences must be non-null here or !!
            // throws.
            if (AppPrefs.preferences!!.getBoolean("setOnBoardSkipControl", false)) {
                if (AppPrefs.preferences!!.getBoolean("setOnBoardAnimateSkipControl", false)) {
                    it.btnSkipAnimate.visibility = View.VISIBLE
                } else {
                    it.btnSkip.visibility = View.VISIBLE
                }
            } else {
                it.btnSkip.visibility = View.GONE
                it.btnSkipAnimate.visibility = View.GONE
            }


            // The integer argument is the only difference between the three listeners.
            it.btnNext.setOnClickListener(OnboardClickListener(this, 0))
            it.btnSkipAnimate.setOnClickListener(OnboardClickListener(this, 1))
            it.btnSkip.setOnClickListener(OnboardClickListener(this, 2))
            AppHelper.logEvent(activity, "on_board_slider")

            // Context, items and inflater reach the adapter both through the constructor and
            // through the property setters below.
            val imagePagerAdapter = ImagePagerAdapter(activity, items)
            imagePagerAdapter.context = activity
            imagePagerAdapter.items = items
            imagePagerAdapter.inflater =
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            it.slider.adapter = imagePagerAdapter

            // Links the tab indicator to the pager so it has one tab per slide and follows the
            // current page.
            it.tabLayout.setupWithViewPager(it.slider)


            val autoScrollTask: TimerTask = SliderAutoScrollTask(this)
            // The first run comes after 2000 ms, then one every 2000 ms at a fixed rate, so
            // delayed runs can bunch up to catch up.
            timer!!.scheduleAtFixedRate(autoScrollTask, 2000, 2000)
        }


        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // added again when it is recreated.
        viewModel.finishRequest.observe(viewLifecycleOwner) {
            onFinishRequested(it)
        }


        // Registered enabled and tied to the view lifecycle, so it is removed with the view and
        // added again each time onViewCreated runs.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BlockingBackCallback(true)
        )

    }


}
