/*
 * Stand-in for the MoEngage SDK's class UTF8EncodingException, written from the callers in
 * src/main/java (declared in throws clauses).
 */
package com.moengage.core.internal.rest.exceptions;

public class UTF8EncodingException extends Exception {
}
