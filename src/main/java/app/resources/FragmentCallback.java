package app.resources;

import androidx.fragment.app.Fragment;

import app.NavigationHost;

/**
 * What a hosting activity offers its fragments and routers: fragment and bottom-sheet
 * navigation.
 */
public interface FragmentCallback extends NavigationHost {

    void dismissBottomSheet();

    void openFullBottomSheetFragment(BaseMvpFragment<?> fragment);

    void openBottomSheetFragment(BaseMvpFragment<?> fragment);

    void openBottomSheetFragment(Fragment fragment);

    void openNonCancelableBottomSheetFragment(Fragment fragment);

    /**
     * @param style theme of the sheet; null keeps the default
     */
    void openBottomSheetFragment(Fragment fragment, Integer style);
}
