package app.resources;

/**
 * The first commit holds only this name, as the type of ServiceScreenVisitor's getParent().
 */
public interface ScreenVisitor {
}
