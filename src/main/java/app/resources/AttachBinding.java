package app.resources;

/**
 * The binding a {@link ViewBinding} makes when its view is attached to the owner.
 */
public interface AttachBinding<A extends Bindable.Owner, L> {
}
