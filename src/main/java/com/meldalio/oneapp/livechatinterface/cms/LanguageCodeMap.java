package com.meldalio.oneapp.livechatinterface.cms;

import java.util.HashMap;

/**
 * Maps the app's language codes to the language codes the chat service uses.
 */
public class LanguageCodeMap extends HashMap<String, String> {
}
