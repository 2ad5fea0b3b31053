/*
 * Models a checkable filter option as an id, a title and a checked flag. All three are mutable
 * through setters, so a list can toggle them in place.
 */
package com.evtara.sy.mvp.model.entity;

/**
 * Only the nested ListBean is used: one checkable filter entry (role or statistics tag).
 */
public class FilterBean {

    public static class ListBean {
        public String id;
        public String title;
        /**
         * Starts false on a new instance, which is Java's default for boolean fields.
         */
        public boolean checked;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
