/*
 * Turns an XML comment's text into an InFlightConfig. It strips the comment markers and the XML
 * declaration, converts the rest to a JSONObject, and lets Gson map that object's JSON text onto
 * the class.
 */
package app.resources;

import com.google.gson.Gson;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.SAXException;

public final class InFlightJsonConfigParser {

    public static InFlightConfig parseJson(String input) throws ParserConfigurationException, IOException, SAXException {
        // Each replace removes every occurrence, so <!--{"a":1}--> becomes {"a":1}.
        String xmlNode = input.replace("<!--", "").replace("-->", "").replace("<?xml version=\"1.0\" encoding=\"UTF-8\"?>", "");
        JSONObject json_object = null;

        try {
            // A JSONException is logged and swallowed, which leaves json_object null.
            json_object = JsonConverter.convert(xmlNode);
        } catch (JSONException e) {
            Logger3.error(e);
            Logger3.logFormat("#### JSON exception %s", e.getMessage());
            e.printStackTrace();

        }
        // A null or empty object gives null, which lets InFlightConfigParser keep searching.
        if (json_object == null || json_object.length() == 0) {
            return null;
        }
        Logger3.debug("#### input XML is," + xmlNode);
        Logger3.debug("#### JSON" + json_object.toString());
        Gson obj = new Gson();
        InFlightConfig res = obj.fromJson(json_object.toString(), InFlightConfig.class);
        Logger3.debug("#### res" + res.toString());
        return res;
    }
}
