package app.resources;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's render(CardAction).
 */
public class CardAction {
}
