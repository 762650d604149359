package app.resources;

/**
 * Marks a type that a server answer is read into.
 */
public interface ResponseModel {
}
