/*
 * Carries what a resolution node needs to open its target: a title and content, the cta text, a
 * number to call, a web page or social support URL, and where a web page opens. Each getter
 * returns its stored field as is, so any of them may be null when the field is absent.
 */
package com.meldalio.oneapp.helpandsupport.data.entity;

import java.io.Serializable;

/**
 * The data of a resolution: the link, number, page or content it opens.
 */
public class Data implements Serializable {
    private String title;
    private String content;
    private String cta;
    private String numberToCall;
    private PresentationType presentationType;
    private String webPageURL;
    private String socialSupportURL;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCta() {
        return cta;
    }

    public String getNumberToCall() {
        return numberToCall;
    }

    public PresentationType getPresentationType() {
        return presentationType;
    }

    public String getWebPageURL() {
        return webPageURL;
    }

    public String getSocialSupportURL() {
        return socialSupportURL;
    }
}
