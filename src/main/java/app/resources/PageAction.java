package app.resources;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's handle(PageAction).
 */
public class PageAction {
}
