package app.resources;

import java.lang.reflect.Method;

/**
 * Calls a public method by name (AdvertisingInfoHelper reads the Play services advertising id this
 * way, without a compile-time dependency on its client).
 */
public final class ReflectionHelper {

    private ReflectionHelper() {
    }

    /**
     * Calls methodName on target, or the static method of className when target is null.
     *
     * @return the method's result, or null when className is not on the class path
     */
    public static Object invokeMethod(Object target, String className, String methodName,
                                      Class[] parameterTypes, Object[] args) throws Exception {
        Class<?> type;
        if (target != null) {
            type = target.getClass();
        } else {
            try {
                type = Class.forName(className);
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
        Method method = type.getMethod(methodName, parameterTypes);
        return method.invoke(target, args);
    }
}
