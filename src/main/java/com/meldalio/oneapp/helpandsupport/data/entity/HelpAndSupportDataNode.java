package com.meldalio.oneapp.helpandsupport.data.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One node of the help tree: a category with child nodes, or a resolution whose meta data says
 * what it opens.
 */
public class HelpAndSupportDataNode implements Serializable {
    private String id;
    private String title;
    private NodeType nodeType;
    private List<HelpAndSupportDataNode> nodes;
    private NodeMetaData currentNodeMetaData;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public NodeType getNodeType() {
        return nodeType;
    }

    /** The child nodes; empty for a resolution. */
    public List<HelpAndSupportDataNode> getNodes() {
        return nodes == null ? new ArrayList<>() : nodes;
    }

    public NodeMetaData getCurrentNodeMetaData() {
        return currentNodeMetaData;
    }

    /** The meta data of a node: what its resolution opens. */
    public static class NodeMetaData implements Serializable {
        private Data data;

        public Data getData() {
            return data;
        }
    }
}
