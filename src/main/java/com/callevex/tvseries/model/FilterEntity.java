package com.callevex.tvseries.model;

import java.util.List;

/**
 * The filter lists of one category (the data of /filter). Each list starts with 全部, whose filter
 * is empty. A list the server does not send stays null.
 */
public class FilterEntity {
    List<TypeEntity> type;
    List<ClassifyEntity> classify;
    List<AreaEntity> area;
    List<YearEntity> year;

    public List<TypeEntity> getType() {
        return type;
    }

    public List<ClassifyEntity> getClassify() {
        return classify;
    }

    public List<AreaEntity> getArea() {
        return area;
    }

    public List<YearEntity> getYear() {
        return year;
    }

    /**
     * One entry: the name shown in a list, and the filter value sent with a list request.
     */
    public static class FilterItem {
        String name;
        String filter;

        public String getName() {
            return name;
        }

        public String getFilter() {
            return filter;
        }
    }

    public static class TypeEntity extends FilterItem {
    }

    public static class ClassifyEntity extends FilterItem {
    }

    public static class AreaEntity extends FilterItem {
    }

    public static class YearEntity extends FilterItem {
    }
}
