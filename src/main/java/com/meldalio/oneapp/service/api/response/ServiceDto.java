package com.meldalio.oneapp.service.api.response;

/**
 * A service named in a bundle disconnect answer.
 */
public class ServiceDto {

    private String label;

    public String getLabel() {
        return label;
    }
}
