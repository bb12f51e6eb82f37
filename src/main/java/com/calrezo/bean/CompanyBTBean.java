/*
 * Holds one company's allowance data in a plain wrapper that does not extend TXNoTypeBean.
 * new_allowance carries the current rule's amount. company_allowance_list carries the dated rules,
 * each an allowance string with its addtime.
 */
package com.calrezo.bean;

import java.util.List;

/** act=company&op=company_allowance_list: the company's current allowance rule and the dated rules. */
public class CompanyBTBean {

    /**
     * Null until set; the whole reply hangs off this one field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private NewAllowanceBean new_allowance;
        private List<CompanyAllowanceListBean> company_allowance_list;

        public NewAllowanceBean getNew_allowance() {
            return new_allowance;
        }

        public List<CompanyAllowanceListBean> getCompany_allowance_list() {
            return company_allowance_list;
        }

        /**
         * Only the amount, as a string; no time is kept for the current rule.
         */
        public static class NewAllowanceBean {

            private String allowance;

            public String getAllowance() {
                return allowance;
            }
        }

        public static class CompanyAllowanceListBean {

            private String allowance;
            private String addtime;

            public String getAllowance() {
                return allowance;
            }

            public String getAddtime() {
                return addtime;
            }
        }
    }
}
