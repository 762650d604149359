/*
 * Stand-in for the Huawei HMS SDK's update delegate factory (not served by any registry), written
 * from its caller in src/main/java (UpdateCallback). The stand-in SDK has no update delegates, so it
 * names none for any update type.
 */
package app.resources;

public final class UpdateDelegateFactory {

    public static String create(int updateType) {
        return null;
    }
}
