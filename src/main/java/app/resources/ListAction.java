package app.resources;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's open(ListAction).
 */
public class ListAction {
}
