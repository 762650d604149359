package app.resources;

/**
 * A shared element of a screen transition: the view and its transition name.
 */
public class TransitionPair<F, S> {
    public final F first;
    public final S second;

    public TransitionPair(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
