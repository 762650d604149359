/*
 * Stand-in for the Huawei HMS SDK's update request (not served by any registry), written from its
 * caller in src/main/java (UpdateCallback), which passes it to the bridge activity as an extra.
 */
package app.resources;

import java.io.Serializable;
import java.util.List;

public class UpdateBean implements Serializable {

    public boolean updateEnabled;
    public String clientPackageName;
    public int clientVersionCode;
    public String clientAppId;
    public String clientAppName;
    public String sdkVersionCode;
    public List<Integer> typeList;
}
