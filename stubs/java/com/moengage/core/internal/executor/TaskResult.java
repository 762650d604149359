/*
 * Stand-in for the MoEngage SDK's class TaskResult, written from the callers in src/main/java:
 * the outcome a task hands back, a success flag and an optional result object.
 */
package com.moengage.core.internal.executor;

public class TaskResult {

    public boolean isSuccess;
    public Object data;
}
