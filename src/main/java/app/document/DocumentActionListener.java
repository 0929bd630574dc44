/*
 * Handles clicks in two ways, picked by actionId: 0 deletes the current page's file from
 * DocumentFragment and refreshes the pager, and any other value toggles one item's selection in
 * ShareImageAdapter. The two arguments are cast according to that choice, so they must match it: a
 * File and a DocumentFragment for 0, otherwise an adapter and its view holder. The delete path
 * uses the fragment's image list, currentPosition, binding and delete dialog. The share path uses
 * the adapter's selected positions and its clickable flag.
 */
package app.document;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.document.DocumentFragment;

import androidx.core.os.BundleKt;
import documentbinding.FragmentDocumentBinding;
import kotlin.Pair;
import navhost.NavControllerProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import app.share.ShareImageAdapter;
import app.share.ShareImageViewHolder;

import java.io.File;
import java.util.ArrayList;
import androidx.navigation.fragment.NavHostFragment;

public final class DocumentActionListener implements View.OnClickListener {
    public final int actionId;
    public final Object firstArg;
    public final Object secondArg;

    public DocumentActionListener(int actionId, Object firstArg, Object secondArg) {
        this.actionId = actionId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog;
        TextView textView;
        String parentPath = null;
        Object value = null;
        switch (this.actionId) {
            case 0:
                File file = (File) this.firstArg;
                DocumentFragment documentFragment = (DocumentFragment) this.secondArg;
                String logTag = documentFragment.tag;
                try {
                    // The list entry is removed only after the file is really deleted, so a failed
                    // delete leaves the pages as they were and is just logged.
                    if (file.delete()) {
                        // remove with an int drops the entry at that index.
                        documentFragment.getImageViewModel().images.remove(documentFragment.currentPosition);
                        FragmentManager childFragmentManager = documentFragment.getChildFragmentManager();
                        Lifecycle lifecycle = documentFragment.getLifecycle();
                        // A new adapter is built instead of notifying the old one, and its item
                        // count is read live from the shortened list.
                        DocumentPagerAdapter documentPagerAdapter = new DocumentPagerAdapter(documentFragment, childFragmentManager, lifecycle);
                        FragmentDocumentBinding binding = documentFragment.binding;
                        ViewPager2 viewPager2 = binding != null ? (ViewPager2) binding.pager : null;
                        if (viewPager2 != null) {
                            viewPager2.setAdapter(documentPagerAdapter);
                            // The fresh adapter starts at page 0: stay on the page that took the
                            // deleted one's place (the one before it after the last page).
                            documentFragment.currentPosition = Math.max(0, Math.min(documentFragment.currentPosition, documentFragment.getImageViewModel().images.size() - 1));
                            // Example: with three pages, deleting index 2 leaves two, so the
                            // position clamps to 1. Deleting the only page clamps it to 0.
                            viewPager2.setCurrentItem(documentFragment.currentPosition, false);
                        }
                        FragmentDocumentBinding binding2 = documentFragment.binding;
                        if (binding2 != null) {
                            textView = (TextView) binding2.counterText;
                        } else {
                            textView = null;
                        }
                        if (textView != null) {
                            // Shown one-based as "position / total", for example "2 / 2" after the
                            // case above; an empty list reads "1 / 0".
                            textView.setText((documentFragment.currentPosition + 1) + " / " + documentFragment.getImageViewModel().images.size());
                        }
                        // With no pages left, the screen goes to the camera and carries the folder
                        // path and the image mode.
                        if (documentFragment.getImageViewModel().images.isEmpty()) {
                            Pair[] keyMap = new Pair[2];
                            File parentFile = file.getParentFile();
                            if (parentFile != null) {
                                parentPath = parentFile.getAbsolutePath();
                            }
                            // A file without a parent yields the text "null" here.
                            keyMap[0] = new Pair("parentFilePath", String.valueOf(parentPath));
                            Bundle arguments = documentFragment.getArguments();
                            if (arguments != null) {
                                value = arguments.get("imageMode");
                            }
                            keyMap[1] = new Pair("imageMode", value);
                            Bundle hashBundle = BundleKt.bundleOf(keyMap);
                            NavController navController = NavHostFragment.findNavController(documentFragment);
                            NavDestination destination = navController.getCurrentDestination();
                            // Navigates only while documentFragment is the current destination and
                            // the fragment is visible.
                            if (destination != null && destination.getId() == R.id.documentFragment && documentFragment.isVisible()) {
                                FragmentActivity requireActivity = documentFragment.requireActivity();
                                NavControllerProvider.findNavController(requireActivity).navigate(R.id.action_documentFragment_to_cameraFragment, hashBundle);
                            }
                        }
                    } else {
                        Log.e(logTag, "Failed to delete file: " + file.getAbsolutePath());
                    }
                } catch (Exception e) {
                    Log.e(logTag, "Error deleting file: " + e.getMessage());
                    e.printStackTrace();
                } finally {
                    // Runs on every outcome (success, failed delete or exception), so the delete
                    // dialog is closed each time.
                    dialog = documentFragment.deleteDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                return;
            default:
                ShareImageAdapter adapter = (ShareImageAdapter) this.firstArg;
                ShareImageViewHolder holder = (ShareImageViewHolder) this.secondArg;
                // clickable blocks further taps until the delayed reset below. selectionEnabled is
                // static, so it is one switch shared by every adapter.
                if (adapter.clickable && ShareImageAdapter.selectionEnabled) {
                    adapter.clickable = false;
                    ArrayList list = adapter.selectedPositions;
                    if (list.contains(holder.getAdapterPosition())) {
                        // Boxing to Integer makes this remove that value, not the element at that
                        // index.
                        list.remove(Integer.valueOf(holder.getAdapterPosition()));
                        adapter.notifyDataSetChanged();
                    } else if (list.size() == adapter.maxSelection) {
                        Context context = adapter.context;
                        if (adapter.maxSelection == 2) {
                            if (context != null) {
                                value = context.getString(R.string.cant_share_two);
                            }
                            Toast.makeText(context, (CharSequence) value, Toast.LENGTH_SHORT).show();
                        } else {
                            if (context != null) {
                                value = context.getString(R.string.cant_share);
                            }
                            Toast.makeText(context, (CharSequence) value, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        list.add(Integer.valueOf(holder.getAdapterPosition()));
                        // Adding redraws only the tapped row, while removing redraws the whole
                        // list.
                        adapter.notifyItemRangeChanged(holder.getAdapterPosition(), 1, null);
                    }
                    // After 420 ms on the main thread, taps are accepted again. This runs for all
                    // three branches, including the toast.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> adapter.clickable = true, 420L);
                    return;
                }
                return;
        }
    }
}
