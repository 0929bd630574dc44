package app.binding;

import android.view.View;

/** The bindings' lookup of a view their layout must hold. */
public final class RequiredView {

  private RequiredView() {
  }

  /** The view with the id under rootView; a missing one throws, naming the id. */
  public static <T extends View> T require(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
