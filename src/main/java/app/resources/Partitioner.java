package app.resources;

/**
 * The item mapper of the category add-on lists; its companion holds nothing the lists read.
 */
public final class Partitioner {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    private Partitioner() {
    }
}
