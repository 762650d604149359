/*
 * Empty serializable marker; implementers' fields must be serializable as well.
 */
package app.resources;

import java.io.Serializable;

public interface SettingData extends Serializable {

}
