/*
 * Supplies one PhotoFragment per page to a ViewPager, creating pages lazily and keeping each
 * removed page's saved state so it can be rebuilt later. instantiateItem, destroyItem and
 * setPrimaryItem all add work to one shared pending FragmentTransaction, which finishUpdate
 * commits at the end of each pager update. The fragments and savedStates lists are indexed by page
 * position and padded with nulls as needed. saveState and restoreState write and read the same
 * bundle layout, so pages can be restored after the host is recreated.
 */
package app.generatepdf;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.document.photo.PhotoFragment;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.generatepdf.GeneratePdfFragment;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class PdfPagerAdapter extends PagerAdapter {
    /**
     * Set while a commit is running, so a nested finishUpdate does not commit the same transaction
     * again.
     */
    public boolean inTransaction;
    public final GeneratePdfFragment fragment;
    /**
     * Pending transaction shared by the item callbacks; created on first need and dropped in
     * finishUpdate.
     */
    public FragmentTransaction currentTransaction = null;
    /**
     * Per-position Fragment.SavedState captured in destroyItem and applied when that page is
     * created again; null means no saved state.
     */
    public final ArrayList savedStates = new ArrayList<>();
    /**
     * Live page fragments by position; a null slot means the page is created anew on the next
     * instantiateItem.
     */
    public final ArrayList fragments = new ArrayList<>();
    public Fragment currentPrimary = null;
    public final FragmentManager fragmentManager;
    public final int behavior;

    public PdfPagerAdapter(GeneratePdfFragment generatePdfFragment, FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(generatePdfFragment, "this$0");
        this.fragment = generatePdfFragment;
        this.fragmentManager = fragmentManager;
        // Fixed at 1, so pages are capped with setMaxLifecycle rather than user-visible hints.
        this.behavior = 1;
    }

    @Override // pager.ViewPagerAdapter
    public final void destroyItem(ViewGroup container, int position, Object obj) {
        Fragment item = (Fragment) obj;
        FragmentManager manager = this.fragmentManager;
        if (this.currentTransaction == null) {
            this.currentTransaction = manager.beginTransaction();
        }
        // Pads with nulls so the set below is in range; for example size 2 and position 4 adds
        // three nulls.
        while (this.savedStates.size() <= position) {
            this.savedStates.add(null);
        }
        // State is captured only from an added fragment; otherwise the slot is set to null.
        this.savedStates.set(position, item.isAdded() ? manager.saveFragmentInstanceState(item) : null);
        this.fragments.set(position, null);
        this.currentTransaction.remove(item);
        if (item.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    @Override // pager.ViewPagerAdapter
    public final void finishUpdate(ViewGroup container) {
        FragmentTransaction transaction = this.currentTransaction;
        if (transaction != null) {
            if (!this.inTransaction) {
                try {
                    this.inTransaction = true;
                    // commit the pending transaction right away, without back stack
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    this.inTransaction = false;
                }
            }
            // Cleared whether or not the commit ran, so the next update starts with a new
            // transaction.
            this.currentTransaction = null;
        }
    }

    @Override // pager.ViewPagerAdapter
    public final int getCount() {
        // Worked: 5 selected images give 4 pages, 1 gives 1 and 0 gives 0; above one image the
        // count is one less than the selection size.
        return this.fragment.getPdfViewModel().selectedImages.size() > 1 ? this.fragment.getPdfViewModel().selectedImages.size() - 1 : this.fragment.getPdfViewModel().selectedImages.size();
    }

    // -2 makes the pager recreate every page on refresh
    @Override // pager.ViewPagerAdapter
    public final int getItemPosition(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "obj");
        return -2;
    }

    @Override // pager.ViewPagerAdapter
    public final Object instantiateItem(ViewGroup container, int position) {
        Fragment item;
        // An existing fragment at this position is returned as it is, without touching the
        // transaction.
        if (this.fragments.size() <= position || (item = (Fragment) this.fragments.get(position)) == null) {
            if (this.currentTransaction == null) {
                this.currentTransaction = this.fragmentManager.beginTransaction();
            }
            item = new PhotoFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("file_index", position);
            bundle.putString("file_View", "yes");
            item.setArguments(bundle);
            Fragment.SavedState savedState;
            // Saved state is applied before the fragment is added, so a page destroyed earlier
            // comes back as it was.
            if (this.savedStates.size() > position && (savedState = (Fragment.SavedState) this.savedStates.get(position)) != null) {
                item.setInitialSavedState(savedState);
            }
            while (this.fragments.size() <= position) {
                this.fragments.add(null);
            }
            item.setMenuVisibility(false);
            int behavior = this.behavior;
            if (behavior == 0) {
                item.setUserVisibleHint(false);
            }
            this.fragments.set(position, item);
            // operation 1 adds the fragment to the container
            this.currentTransaction.add(container.getId(), item);
            if (behavior == 1) {
                // New pages are capped at STARTED; only setPrimaryItem lifts the shown page to
                // RESUMED.
                this.currentTransaction.setMaxLifecycle(item, Lifecycle.State.STARTED);
            }
        }
        return item;
    }

    @Override // pager.ViewPagerAdapter
    public final boolean isViewFromObject(View view, Object obj) {
        // Matches pages to views by identity, so a fragment whose view is not yet created matches
        // nothing.
        return ((Fragment) obj).getView() == view;
    }

    @Override // pager.ViewPagerAdapter
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        if (parcelable != null) {
            Bundle bundle = (Bundle) parcelable;
            bundle.setClassLoader(classLoader);
            Parcelable[] parcelableArray = bundle.getParcelableArray("states");
            this.savedStates.clear();
            this.fragments.clear();
            if (parcelableArray != null) {
                for (Parcelable state : parcelableArray) {
                    this.savedStates.add((Fragment.SavedState) state);
                }
            }
            for (String key : bundle.keySet()) {
                if (key.startsWith("f")) {
                    // Keys have the form "f" plus position, as written by saveState; "f3" restores
                    // into slot 3.
                    int index = Integer.parseInt(key.substring(1));
                    Fragment restored = this.fragmentManager.getFragment(bundle, key);
                    if (restored != null) {
                        while (this.fragments.size() <= index) {
                            this.fragments.add(null);
                        }
                        restored.setMenuVisibility(false);
                        this.fragments.set(index, restored);
                    } else {
                        // A key whose fragment cannot be found is logged and its slot stays null,
                        // so that page is rebuilt on its next instantiateItem.
                        Log.w("FragmentStatePagerAdapt", "Bad fragment at key ".concat(key));
                    }
                }
            }
        }
    }

    @Override // pager.ViewPagerAdapter
    public final Parcelable saveState() {
        Bundle bundle;
        // Returns null when there are no saved states and no added fragments, meaning there is
        // nothing to restore.
        if (this.savedStates.size() > 0) {
            bundle = new Bundle();
            Fragment.SavedState[] states = new Fragment.SavedState[this.savedStates.size()];
            this.savedStates.toArray(states);
            bundle.putParcelableArray("states", states);
        } else {
            bundle = null;
        }
        for (int i = 0; i < this.fragments.size(); i++) {
            Fragment item = (Fragment) this.fragments.get(i);
            // putFragment needs a fragment currently held by the manager, so only added fragments
            // are stored.
            if (item != null && item.isAdded()) {
                if (bundle == null) {
                    bundle = new Bundle();
                }
                String key = "f" + i;
                this.fragmentManager.putFragment(bundle, key, item);
            }
        }
        return bundle;
    }

    @Override // pager.ViewPagerAdapter
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment item = (Fragment) object;
        // The same page again is a no-op, so repeated calls while scrolling add nothing to the
        // transaction.
        if (item == this.currentPrimary) {
            return;
        }
        Fragment previous = this.currentPrimary;
        FragmentManager manager = this.fragmentManager;
        int behavior = this.behavior;
        if (previous != null) {
            previous.setMenuVisibility(false);
            if (behavior == 1) {
                if (this.currentTransaction == null) {
                    this.currentTransaction = manager.beginTransaction();
                }
                // The previous page is lowered to STARTED in the same transaction that raises the
                // new one to RESUMED.
                this.currentTransaction.setMaxLifecycle(this.currentPrimary, Lifecycle.State.STARTED);
            } else {
                this.currentPrimary.setUserVisibleHint(false);
            }
        }
        item.setMenuVisibility(true);
        if (behavior == 1) {
            if (this.currentTransaction == null) {
                this.currentTransaction = manager.beginTransaction();
            }
            this.currentTransaction.setMaxLifecycle(item, Lifecycle.State.RESUMED);
        } else {
            item.setUserVisibleHint(true);
        }
        this.currentPrimary = item;
    }

    @Override // pager.ViewPagerAdapter
    public final void startUpdate(ViewGroup container) {
        if (container.getId() == -1) {
            // instantiateItem adds pages with container.getId(), so the pager needs a real id; -1
            // is View.NO_ID.
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
