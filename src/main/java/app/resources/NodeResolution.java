package app.resources;

import com.meldalio.oneapp.helpandsupport.data.entity.HelpAndSupportDataNode;

/**
 * A resolution node reached for a category.
 */
public final class NodeResolution {
    public final HelpAndSupportDataNode node;

    public NodeResolution(HelpAndSupportDataNode node) {
        this.node = node;
    }
}
