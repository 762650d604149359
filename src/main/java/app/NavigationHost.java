package app;

import androidx.fragment.app.Fragment;

/**
 * An activity that shows fragments on top of its content.
 */
public interface NavigationHost {

    void openFragment(Fragment fragment, boolean addToBackStack);

    void dismissTopFragment();
}
