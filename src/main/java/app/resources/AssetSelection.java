package app.resources;

/**
 * The asset (service) that was selected, or none.
 */
public final class AssetSelection<T> {
    public final T asset;

    private AssetSelection(T asset) {
        this.asset = asset;
    }

    public static <T> AssetSelection<T> of(T asset) {
        return new AssetSelection<>(asset);
    }
}
