/*
 * Stand-in for the MoEngage SDK's class SdkNotInitializedException, written from the callers in
 * src/main/java (declared in throws clauses).
 */
package com.moengage.core.exceptions;

public class SdkNotInitializedException extends Exception {
}
