/*
 * Holds one nested response for a single job record as plain get/set data holders: the outer
 * object carries an int state, a message and a DataBean, which carries one JobInfoBean and an
 * untyped member_info list. Every method only stores or returns its field, with no validation,
 * conversion or shared state. Callers read top-down and must null-check each level, since getData
 * and getJob_info return null until their setters are called.
 */
package com.calrezo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Field set and accessors at this level match the outer level of BmjlBean, but the two classes
 * share no type, so a change to one is not reflected in the other.
 */
public class NoJobDetailBean  implements Serializable {

    private int state;
    private String msg;
    /**
     * Stored and returned by reference without copying; state beside it reads 0 both when set to 0
     * and when never set.
     */
    private DataBean data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private JobInfoBean job_info;
        /**
         * Declared as List<?>, so elements can be read only as Object and nothing but null can be
         * added through it; a caller must check each element's runtime type before casting.
         */
        private List<?> member_info;

        public JobInfoBean getJob_info() {
            return job_info;
        }

        public void setJob_info(JobInfoBean job_info) {
            this.job_info = job_info;
        }

        /**
         * Returns the stored list itself, not a copy, and null rather than an empty list until
         * setMember_info is called.
         */
        public List<?> getMember_info() {
            return member_info;
        }

        public void setMember_info(List<?> member_info) {
            this.member_info = member_info;
        }

        /**
         * Every field except is_favorate is a String, including ids, coordinates, salary bounds,
         * ages, counters and add_time, so none is range-checked: a caller that needs numbers must
         * parse them and handle null or non-numeric text.
         */
        public static class JobInfoBean {

            private String job_id;
            private String job_name;
            private String job_thumb;
            private String sc_id;
            private String company_id;
            private String company_name;
            private String province_id;
            private String city_id;
            private String area_id;
            private String job_address;
            /**
             * map_lng and map_lat are stored as separate strings; nothing checks that both are
             * present together, so a caller placing a point needs both non-null and numeric before
             * parsing.
             */
            private String map_lng;
            private String map_lat;
            /**
             * Min and max are never checked against each other, and as strings they order wrongly:
             * "5000".compareTo("800") is negative because '5' is compared with '8' first, so
             * compare parsed values instead.
             */
            private String job_minsalary;
            private String job_maxsalary;
            private String job_sex;
            /**
             * The age bounds follow the same string rule; no range or ordering is enforced.
             */
            private String job_minage;
            private String job_maxage;
            /**
             * job_hits, job_collect and job_apply are counters held as text, so incrementing one
             * means parsing it, adding, and setting the string back; nothing here does that step.
             */
            private String job_hits;
            private String job_collect;
            private String job_apply;
            private String job_sort;
            private String job_recommend;
            private String job_keywords;
            private String add_time;
            /**
             * company_allowance is a string on the job itself and is not linked in code to any
             * other allowance value.
             */
            private String company_allowance;
            /**
             * Read through isIs_favorate; JavaBeans-style introspection strips the is prefix once
             * and lowercases the next letter, giving the property name is_favorate, so renaming
             * the method changes that derived name.
             */
            private boolean is_favorate;
            /**
             * These four strings are stored and returned unchanged, with no length or format
             * limits, and are null until set.
             */
            private String job_xinzi;
            private String job_shisu;
            private String job_tiaojian;
            private String job_huanjing;

            public String getJob_id() {
                return job_id;
            }

            public void setJob_id(String job_id) {
                this.job_id = job_id;
            }

            public String getJob_name() {
                return job_name;
            }

            public void setJob_name(String job_name) {
                this.job_name = job_name;
            }

            public String getJob_thumb() {
                return job_thumb;
            }

            public void setJob_thumb(String job_thumb) {
                this.job_thumb = job_thumb;
            }

            public String getSc_id() {
                return sc_id;
            }

            public void setSc_id(String sc_id) {
                this.sc_id = sc_id;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getProvince_id() {
                return province_id;
            }

            public void setProvince_id(String province_id) {
                this.province_id = province_id;
            }

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public String getArea_id() {
                return area_id;
            }

            public void setArea_id(String area_id) {
                this.area_id = area_id;
            }

            public String getJob_address() {
                return job_address;
            }

            public void setJob_address(String job_address) {
                this.job_address = job_address;
            }

            public String getMap_lng() {
                return map_lng;
            }

            public void setMap_lng(String map_lng) {
                this.map_lng = map_lng;
            }

            public String getMap_lat() {
                return map_lat;
            }

            public void setMap_lat(String map_lat) {
                this.map_lat = map_lat;
            }

            public String getJob_minsalary() {
                return job_minsalary;
            }

            public void setJob_minsalary(String job_minsalary) {
                this.job_minsalary = job_minsalary;
            }

            public String getJob_maxsalary() {
                return job_maxsalary;
            }

            public void setJob_maxsalary(String job_maxsalary) {
                this.job_maxsalary = job_maxsalary;
            }

            public String getJob_sex() {
                return job_sex;
            }

            public void setJob_sex(String job_sex) {
                this.job_sex = job_sex;
            }

            public String getJob_minage() {
                return job_minage;
            }

            public void setJob_minage(String job_minage) {
                this.job_minage = job_minage;
            }

            public String getJob_maxage() {
                return job_maxage;
            }

            public void setJob_maxage(String job_maxage) {
                this.job_maxage = job_maxage;
            }

            public String getJob_hits() {
                return job_hits;
            }

            public void setJob_hits(String job_hits) {
                this.job_hits = job_hits;
            }

            public String getJob_collect() {
                return job_collect;
            }

            public void setJob_collect(String job_collect) {
                this.job_collect = job_collect;
            }

            public String getJob_apply() {
                return job_apply;
            }

            public void setJob_apply(String job_apply) {
                this.job_apply = job_apply;
            }

            public String getJob_sort() {
                return job_sort;
            }

            public void setJob_sort(String job_sort) {
                this.job_sort = job_sort;
            }

            public String getJob_recommend() {
                return job_recommend;
            }

            public void setJob_recommend(String job_recommend) {
                this.job_recommend = job_recommend;
            }

            public String getJob_keywords() {
                return job_keywords;
            }

            public void setJob_keywords(String job_keywords) {
                this.job_keywords = job_keywords;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getCompany_allowance() {
                return company_allowance;
            }

            public void setCompany_allowance(String company_allowance) {
                this.company_allowance = company_allowance;
            }

            public boolean isIs_favorate() {
                return is_favorate;
            }

            public void setIs_favorate(boolean is_favorate) {
                this.is_favorate = is_favorate;
            }

            public String getJob_xinzi() {
                return job_xinzi;
            }

            public void setJob_xinzi(String job_xinzi) {
                this.job_xinzi = job_xinzi;
            }

            public String getJob_shisu() {
                return job_shisu;
            }

            public void setJob_shisu(String job_shisu) {
                this.job_shisu = job_shisu;
            }

            public String getJob_tiaojian() {
                return job_tiaojian;
            }

            public void setJob_tiaojian(String job_tiaojian) {
                this.job_tiaojian = job_tiaojian;
            }

            public String getJob_huanjing() {
                return job_huanjing;
            }

            public void setJob_huanjing(String job_huanjing) {
                this.job_huanjing = job_huanjing;
            }
        }
    }
}
