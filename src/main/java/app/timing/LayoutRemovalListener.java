/*
 * Detaches a draw listener from a view once the view's tree next reports a global layout.
 */
package app.timing;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.firebase.perf.util.FirstDrawDoneListener;

public final class LayoutRemovalListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FirstDrawDoneListener drawListener;
    public final View target;

    public LayoutRemovalListener(FirstDrawDoneListener viewDrawListener, View view) {
        this.drawListener = viewDrawListener;
        this.target = view;
    }

    @Override
    public final void onGlobalLayout() {
        FirstDrawDoneListener viewDrawListener = this.drawListener;
        // getClass() serves only as a null check: it throws NullPointerException if drawListener
        // is null before any removal is attempted.
        viewDrawListener.getClass();
        // The removal runs from the layout callback, not during a draw pass, where
        // ViewTreeObserver rejects removing draw listeners.
        this.target.getViewTreeObserver().removeOnDrawListener(viewDrawListener);
    }
}
