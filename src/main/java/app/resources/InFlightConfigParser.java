/*
 * Searches an XmlNode tree depth-first, in child order, and returns the first configuration found
 * in a comment node's text. Null means no comment in the tree produced one.
 */
package app.resources;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public final class InFlightConfigParser {
    public static InFlightConfig parseConfig(final XmlNode doc) throws IOException, SAXException, ParserConfigurationException {

        for (int k = 0; k < doc.getChildCount(); k++) {
            XmlNode node = doc.getChild(k);
            // A comment whose text yields null does not end the search.
            if (node.getNodeName().equals("#comment")) {
                InFlightConfig commentConfig = InFlightJsonConfigParser.parseJson(node.toString());
                if (commentConfig != null) {
                    return commentConfig;
                }

            } else {
                /*check recursively if json exists*/
                InFlightConfig inflightConfig = parseConfig(node);
                // Other nodes are searched through their children, and a null result moves on to
                // the next sibling.
                if (inflightConfig != null) {
                    return inflightConfig;
                } else if (k < doc.getChildCount()) {
                    continue;
                } else
                    return inflightConfig;
            }
        }
        return null;
    }
}
