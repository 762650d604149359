/*
 * Stand-in for the Huawei game buoy SDK's display-cutout helper (not served by any registry),
 * written from its caller in src/main/java (BuoyDialogCallback), which only fetches the instance.
 */
package app.resources;

public final class CutoutHelper {

    private static final CutoutHelper INSTANCE = new CutoutHelper();

    public static CutoutHelper getInstance() {
        return INSTANCE;
    }
}
