package base;

import androidx.fragment.app.Fragment;

/** The common superclass of the app's screens. */
public abstract class BaseFragment extends Fragment {
}
