package app.resources;

/**
 * A holder of named parameters (ParameterMap).
 */
public interface ParameterContainer {
}
