/*
 * Contract for building a message string from a given message and a throwable.
 */
package app.resources;

public interface ErrorMessageBuilder {
    String buildMessage(String message, Throwable throwable);
}
