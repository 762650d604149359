package app.resources;

import org.w3c.dom.Node;

/**
 * A node of a parsed XML page: its name, its children in document order, and its markup.
 */
public final class XmlNode {
    private final Node node;

    public XmlNode(Node node) {
        this.node = node;
    }

    public int getChildCount() {
        return node.getChildNodes().getLength();
    }

    public XmlNode getChild(int index) {
        return new XmlNode(node.getChildNodes().item(index));
    }

    public String getNodeName() {
        return node.getNodeName();
    }

    /**
     * A comment as it stands in the page (with its markers); any other node's text.
     */
    @Override
    public String toString() {
        return node.getNodeType() == Node.COMMENT_NODE ? "<!--" + node.getNodeValue() + "-->" : node.getTextContent();
    }
}
