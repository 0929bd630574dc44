/*
 * Shows one document image in a zoomable view, choosing its source from the fragment arguments.
 * onCreateView inflates the layout and builds the binding by hand, then onViewCreated reads the
 * arguments and loads either a file path or an entry from lists held in a view model scoped to the
 * host activity, so other screens of that activity fill those lists. Every load goes through Glide
 * with disk and memory caching turned off. onViewCreated relies on the binding that onCreateView
 * has already set.
 */
package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.document.photo;

import androidx.viewbinding.ViewBindings;

import androidx.fragment.app.FragmentViewModelLazyKt;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import layouts.FragmentPhotoBinding;
import app.model.ImageItem;
import app.clicks.AddMoreClickListener;
import viewmodel.CameraViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.document.docutil.ZoomImageview;

import kotlin.text.StringsKt;

import layouts.TitleToolbarBinding;

import java.io.File;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import base.BaseFragment;


public final class PhotoFragment extends BaseFragment {
    public FragmentPhotoBinding binding;
    public Activity activity;
    public final Lazy viewModel;
    public final String tag = "PhotoFragment";

    public PhotoFragment() {
        // The store, extras and factory all come from the host activity, so every fragment in that
        // activity using this lookup shares one CameraViewModel instance and its lists.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CameraViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(), () -> requireActivity().getDefaultViewModelProviderFactory());
    }

    public final CameraViewModel getViewModel() {
        return (CameraViewModel) viewModel.getValue();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other Context throws
        // ClassCastException here.
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_photo, container, false);
        // missingId tracks the view currently being looked up, so the exception below names
        // whichever required child was absent: the toolbar if it is missing, otherwise the image
        // view.
        int missingId = R.id.galleryToolbar;
        final View toolbarView = ViewBindings.findChildViewById(view, R.id.galleryToolbar);
        if (toolbarView != null) {
            final TitleToolbarBinding toolbar = TitleToolbarBinding.bind(toolbarView);
            missingId = R.id.imageDoc;
            final ZoomImageview imageDoc = (ZoomImageview) ViewBindings.findChildViewById(view, R.id.imageDoc);
            if (imageDoc != null) {
                // The inflated root is itself the ConstraintLayout, so it is cast directly instead
                // of being searched for.
                final ConstraintLayout root = (ConstraintLayout) view;
                this.binding = new FragmentPhotoBinding(root, toolbar, imageDoc);
                return root;
            }
        }
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);

        final Bundle arguments = getArguments();
        // With no arguments the method returns before the toolbar icon listener at the end is
        // attached, so the icon gets no click handler.
        if (arguments == null) {
            return;
        }
        final String imageFilePath = arguments.getString("imageFilePath");
        // With both caches skipped, a file replaced under the same path is read again instead of
        // being served from an earlier load.
        final DiskCacheStrategy options = DiskCacheStrategy.NONE;
        // A non-empty imageFilePath wins. Otherwise a file_View exactly equal to "yes"
        // (case-sensitive, null-safe) selects viewImageList, and anything else selects
        // allImagesPath.
        if (imageFilePath != null && imageFilePath.length() > 0) {
            binding.toolbar.root.setVisibility(View.VISIBLE);
            final File file = arguments.getString("imageFilePath") != null ? new File(arguments.getString("imageFilePath")) : null;
            Log.d(this.tag, "file: " + file);
            if (file != null) {
                binding.toolbar.title.setText(file.getName());
                final RequestBuilder<Drawable> request = Glide.with(view).as(Drawable.class).load(file).diskCacheStrategy(options).skipMemoryCache(true);
                request.into(binding.imageDoc);
            }
        } else if (StringsKt.equals(arguments.getString("file_View"), "yes", false)) {
            // getInt yields 0 when file_index is absent, and only the upper bound is checked. For
            // example, file_index 3 with a viewImageList of size 2 falls through to images, which
            // loads entry 3 only if it has at least four items; otherwise nothing is loaded and
            // the view stays empty.
            final int fileIndex = arguments.getInt("file_index");
            if (getViewModel().viewImageList.size() > fileIndex) {
                Log.d(this.tag, "viewImageList: " + ((ImageItem) getViewModel().viewImageList.get(fileIndex)).path);
                final RequestBuilder<Drawable> request = Glide.with(view).as(Drawable.class).load(((ImageItem) getViewModel().viewImageList.get(fileIndex)).path).diskCacheStrategy(options).skipMemoryCache(true);
                request.into(binding.imageDoc);
            } else if(getViewModel().images.size() > fileIndex) {
                Log.d(this.tag, "allDocumentBitmap: " + getViewModel().images.get(fileIndex).file);
                final RequestBuilder<Drawable> request = Glide.with(view).as(Drawable.class).load(getViewModel().images.get(fileIndex).file).diskCacheStrategy(options).skipMemoryCache(true);
                request.into(binding.imageDoc);
            }
        } else {
            final int fileIndex = arguments.getInt("file_index");
            // Same fallback as the file_View branch: allImagesPath first, then images, and no load
            // when both are too short.
            if (getViewModel().allImagesPath.size() > fileIndex) {
                Log.d(this.tag, "allImagesPath: " + ((ImageItem) getViewModel().allImagesPath.get(fileIndex)).path);
                final RequestBuilder<Drawable> request = Glide.with(view).as(Drawable.class).load(((ImageItem) getViewModel().allImagesPath.get(fileIndex)).path).diskCacheStrategy(options).skipMemoryCache(true);
                request.into(binding.imageDoc);
            } else if(getViewModel().images.size() > fileIndex) {
                Log.d(this.tag, "allDocumentBitmap000: " + getViewModel().images.get(fileIndex).file);
                final RequestBuilder<Drawable> request = Glide.with(view).as(Drawable.class).load(getViewModel().images.get(fileIndex).file).diskCacheStrategy(options).skipMemoryCache(true);
                request.into(binding.imageDoc);
            }
        }
        // The listener is attached on every path that had arguments, even when no image was found;
        // the 0 is passed to AddMoreClickListener as given.
        binding.toolbar.icon.setOnClickListener(new AddMoreClickListener(this, 0));
    }
}
