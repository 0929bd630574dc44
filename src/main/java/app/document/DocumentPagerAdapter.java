package app.document;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.document.DocumentFragment;

import app.adapter.PagerFragmentAdapter;

/**
 * Page count is read live from the fragment's image list, so changing that list and then
 * refreshing the pager changes the pages.
 */
public final class DocumentPagerAdapter extends PagerFragmentAdapter {
    public final DocumentFragment fragment;

    public DocumentPagerAdapter(DocumentFragment documentFragment, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragment = documentFragment;
    }

    @Override
    public final int getItemCount() {
        int i = DocumentFragment.DEFAULT_POSITION;
        return this.fragment.getImageViewModel().images.size();
    }
}
