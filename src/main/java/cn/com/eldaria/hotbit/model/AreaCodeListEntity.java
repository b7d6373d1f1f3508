/*
 * Read-only holder for one entry of the area code list: there are no setters or constructors, so a
 * parser fills the fields, and any key the reply lacks stays null.
 */
package cn.com.eldaria.hotbit.model;

/**
 * Area code list: DataEntity is one country, its short name (itemvalue) and its dialling code
 * (description).
 */
public class AreaCodeListEntity {

    public static class DataEntity {
        private String itemname;
        private String itemvalue;
        private String description;

        public String getItemname() {
            return itemname;
        }

        public String getItemvalue() {
            return itemvalue;
        }

        public String getDescription() {
            return description;
        }
    }
}
