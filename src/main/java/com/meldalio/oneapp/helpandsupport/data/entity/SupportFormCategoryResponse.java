package com.meldalio.oneapp.helpandsupport.data.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The categories a support ticket may be filed under (HelpCategoryApi hns/config/hns-form).
 */
public class SupportFormCategoryResponse implements Serializable {
    private List<FormCategory> categories;

    public List<FormCategory> getCategories() {
        return categories == null ? new ArrayList<>() : categories;
    }

    /** One category of the support form. */
    public static class FormCategory implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
