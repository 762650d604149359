package com.meldalio.oneapp.livechatinterface.cms;

/**
 * A chat channel a Genesys chat can be opened on.
 */
public class Channel {
}
