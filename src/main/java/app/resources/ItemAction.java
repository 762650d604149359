package app.resources;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's visit(ItemAction).
 */
public class ItemAction {
}
