/*
 * Holds a company profile three levels deep: data, then company_info, then strings for the logo,
 * name, hangye_name, address and description. Any level may be null if the reply lacks it. A
 * reader therefore walks getData, then getCompany_info, then the getter it needs.
 */
package com.calrezo.bean;

/** act=company&op=get_company_detail: the company's profile. */
public class CompanyBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CompanyInfoBean company_info;

        public CompanyInfoBean getCompany_info() {
            return company_info;
        }

        public static class CompanyInfoBean {

            /**
             * All five values are strings kept as given; nothing here parses or checks them.
             */
            private String company_logo;
            private String company_name;
            private String hangye_name;
            private String company_address;
            private String company_description;

            public String getCompany_logo() {
                return company_logo;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getHangye_name() {
                return hangye_name;
            }

            public String getCompany_address() {
                return company_address;
            }

            public String getCompany_description() {
                return company_description;
            }
        }
    }
}
