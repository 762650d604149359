/*
 * Public holder for an attach binding, a detach binding and a dispose callback, each null until
 * assigned.
 */
package app.resources;

public class ViewBinding<A extends Bindable.Owner, L> {
	public DetachBinding<A, L> detachBinding;
	public AttachBinding<A, L> attachBinding;
	public Runnable onDispose;
}
