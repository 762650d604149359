package com.meldalio.oneapp.service.data.entities.manageshareddata;

/**
 * A service the data is shared with: its state ("active" or "inactive") and its data limit.
 */
public class SharedWithService {
    private String id;
    private String name;
    private String state;
    private String limit;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public String getLimit() {
        return limit;
    }
}
