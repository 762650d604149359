package com.meldalio.oneapp.service.api.response;

/**
 * The user's benefits of a campaign: the campaign's title, its description (HTML) and its image.
 */
public class BenefitResponse {
    private String title;
    private String description;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
