package com.meldalio.oneapp.helpandsupport.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The help category tree of HelpCategoryApi (hns/config/all): the top-level categories, each with
 * its sub-categories and resolutions as child nodes.
 */
public class HelpAndSupportCategoryResponse implements Serializable {
    private List<HelpAndSupportDataNode> categories;

    public List<HelpAndSupportDataNode> getCategories() {
        return categories;
    }
}
