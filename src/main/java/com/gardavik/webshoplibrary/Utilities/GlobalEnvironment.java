package com.gardavik.webshoplibrary.Utilities;

/** The webshop's addresses: its API and where its product photos are. */
public class GlobalEnvironment {
    public String globalUrl;
    public String globalUrlBild;

    public GlobalEnvironment(String globalUrl, String globalUrlBild) {
        this.globalUrl = globalUrl;
        this.globalUrlBild = globalUrlBild;
    }
}
