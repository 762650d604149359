package app.resources;

/**
 * A screen that shows bottom sheets and closes the one it shows when asked.
 */
public interface BottomSheetHost {

    void dismissBottomSheet();
}
