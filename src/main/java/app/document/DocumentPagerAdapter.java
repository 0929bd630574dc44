/*
 * Supplies the pager in DocumentFragment with one PhotoFragment per image in the fragment's view
 * model, each given its index through the "file_index" argument.
 */
package app.document;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.document.DocumentFragment;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.document.photo.PhotoFragment;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class DocumentPagerAdapter extends FragmentStateAdapter {
    public final DocumentFragment fragment;

    public DocumentPagerAdapter(DocumentFragment documentFragment, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragment = documentFragment;
    }

    @Override
    public final int getItemCount() {
        // The count is read live from the list, so the pager sees a change only after it is
        // notified or given a new adapter.
        return this.fragment.getImageViewModel().images.size();
    }

    /** A page viewer for the page at position of the same list. */
    @Override
    public final Fragment createFragment(int position) {
        PhotoFragment photoFragment = new PhotoFragment();
        Bundle bundle = new Bundle();
        // Only the index is passed to the page, not the file itself.
        bundle.putInt("file_index", position);
        photoFragment.setArguments(bundle);
        return photoFragment;
    }
}
