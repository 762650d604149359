package app.resources;

/**
 * The binding a {@link ViewBinding} undoes when its view is detached from the owner.
 */
public interface DetachBinding<A extends Bindable.Owner, L> {
}
