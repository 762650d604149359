package com.meldalio.oneapp.service.components.pukcoderetrieval;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's handle(PukCodeRetrievalFragment).
 */
public class PukCodeRetrievalFragment {
}
