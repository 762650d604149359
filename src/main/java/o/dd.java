/*
 * Declares a public class with one public method whose body is empty.
 */
package o;

public class dd {
    public void onAdMetadataChanged() {
    }
}
