package app.resources;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's dispatch(ServiceAction).
 */
public class ServiceAction {
}
