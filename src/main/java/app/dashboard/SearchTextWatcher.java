/*
 * Drives the dashboard search field: each text change either runs a filtered document query or
 * restores the normal document list. For non-empty text it shows the clear button. It then
 * subscribes the fragment to the view model's file list with a new search observer built around
 * the trimmed query, and resets the recycler view's adapter, layout and animator. For empty text
 * it hides the clear button and hands control back to the fragment's setupDocumentList.
 * afterTextChanged does nothing, and beforeTextChanged only checks its argument.
 */
package app.dashboard;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.dashboard.DashboardFragment;

import observers.ObserverWrapper;
import app.binding.DashboardBinding;
import app.viewmodel.DocumentViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import screen.DocumentSearchObserver;

public final class SearchTextWatcher implements TextWatcher {
    public final DashboardFragment fragment;

    public SearchTextWatcher(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Throws on a null sequence. Nothing else happens before a change.
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
        // The branch is chosen from s, but the query below is read from the search field itself.
        if (s.length() > 0) {
            DashboardBinding dashboardBinding = this.fragment.binding;
            if (dashboardBinding != null) {
                dashboardBinding.content.clearButton.setVisibility(View.VISIBLE);
                DashboardBinding dashboardBinding2 = this.fragment.binding;
                if (dashboardBinding2 != null) {
                    Editable text = dashboardBinding2.content.searchEditText.getText();
                    // trim removes leading and trailing whitespace, so "  report " searches as
                    // "report". A field holding only spaces passes the length test above yet gives
                    // an empty query.
                    String asString = String.valueOf(text != null ? StringsKt.trim(text) : null);
                    DocumentViewModel documentViewModel = this.fragment.viewModel;
                    if (documentViewModel == null) {
                        // An unset view model throws here, before any observer is created or
                        // replaced.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    DocumentSearchObserver observerCallback = new DocumentSearchObserver(5, this.fragment, asString);
                    ObserverWrapper observerWrapper = new ObserverWrapper(3, observerCallback);
                    DashboardFragment dashboardFragment = this.fragment;
                    // The fragment's earlier observers are removed first, so each keystroke
                    // replaces the previous query's observer instead of stacking another on
                    // fileList.
                    documentViewModel.fileList.removeObservers(dashboardFragment);
                    documentViewModel.fileList.observe(dashboardFragment, observerWrapper);
                    DashboardBinding dashboardBinding3 = dashboardFragment.binding;
                    if (dashboardBinding3 != null) {
                        RecyclerView recyclerView = dashboardBinding3.content.recyclerView;
                        // The adapter, layout manager and animator are set again on every
                        // non-empty change, not only once.
                        recyclerView.setAdapter(dashboardFragment.dashboardAdapter);
                        Activity activity = dashboardFragment.activity;
                        if (activity != null) {
                            // Orientation 1 is vertical, and true reverses the layout, so items
                            // are laid out from the bottom up. The activity check above guards the
                            // context passed here.
                            recyclerView.setLayoutManager(new LinearLayoutManager(dashboardFragment.activity, 1, true));
                            // A null item animator turns off item change animations while results
                            // are replaced.
                            recyclerView.setItemAnimator(null);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Each missing binding ends in an UninitializedPropertyAccessException rather than
            // being skipped silently.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        DashboardBinding dashboardBinding4 = this.fragment.binding;
        if (dashboardBinding4 != null) {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            dashboardBinding4.content.clearButton.setVisibility(View.INVISIBLE);
            this.fragment.setupDocumentList();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
