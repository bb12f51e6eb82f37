/*
 * Holds one nested response as plain get/set data holders: the outer object carries an int state,
 * a message and a DataBean; the DataBean carries a paging flag, a page count and a list of
 * SignListBean entries; each entry carries string ids and times plus JobInfoBean,
 * JobSignContentBean, MemberBean and CompanyBean children. No method does more than store or
 * return its field, so there is no validation, conversion or shared state. A caller walks the tree
 * top-down, and each level must be set first: until setData is called, getData returns null and
 * any chained call on it throws NullPointerException.
 */
package com.calrezo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top level of the tree; state defaults to 0 and msg and data to null when never set, so a
 * default-constructed instance cannot be told apart from one whose state was really set to 0.
 */
public class BmjlBean implements Serializable {

    private int state;
    private String msg;
    /**
     * Stored and returned by reference; the holder neither copies nor checks it, so later changes
     * to the same DataBean show through this object.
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

    /**
     * Page-level wrapper. hasmore and page_total are kept independently: nothing here derives one
     * from the other or from the size of sign_list, so a reader cannot assume that, for example,
     * page_total 3 implies hasmore true.
     */
    public static class DataBean {

        private boolean hasmore;
        private int page_total;
        private List<SignListBean> sign_list;

        public boolean isHasmore() {
            return hasmore;
        }

        public void setHasmore(boolean hasmore) {
            this.hasmore = hasmore;
        }

        public int getPage_total() {
            return page_total;
        }

        public void setPage_total(int page_total) {
            this.page_total = page_total;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this bean; the result is null, not an empty list, until setSign_list is
         * called.
         */
        public List<SignListBean> getSign_list() {
            return sign_list;
        }

        public void setSign_list(List<SignListBean> sign_list) {
            this.sign_list = sign_list;
        }

        /**
         * One entry of sign_list. Ids, status and every time value are kept as raw strings, so
         * comparing or ordering them, for example by add_time, is textual unless the caller parses
         * them; only daojishi is numeric and only if_allowance and daojishi_flag are boolean.
         */
        public static class SignListBean {

            private String sign_id;
            private String member_id;
            private String sign_phone;
            private String sign_name;
            private String company_id;
            private String job_id;
            /**
             * status and status_text are set separately; nothing here derives the text from the
             * code or keeps the two in step, so updating one leaves the other as it was.
             */
            private String status;
            private String seller_id;
            private String allowance_id;
            private String content_addtime;
            private String allowance_starttime;
            private String allowance_endtime;
            private String add_time;
            /**
             * The four child objects start as null and are independent instances; a caller
             * reading, say, getCompany().getCompany_name() must check getCompany() for null first.
             */
            private JobInfoBean job_info;
            private JobSignContentBean job_sign_content;
            private MemberBean member;
            private CompanyBean company;
            private boolean if_allowance;
            /**
             * daojishi_flag and daojishi are stored separately; no code here checks the flag
             * before the number is read, and daojishi reads 0 both when set to 0 and when never
             * set.
             */
            private boolean daojishi_flag;
            private String status_text;
            private int daojishi;

            public String getSign_id() {
                return sign_id;
            }

            public void setSign_id(String sign_id) {
                this.sign_id = sign_id;
            }

            public String getMember_id() {
                return member_id;
            }

            public void setMember_id(String member_id) {
                this.member_id = member_id;
            }

            public String getSign_phone() {
                return sign_phone;
            }

            public void setSign_phone(String sign_phone) {
                this.sign_phone = sign_phone;
            }

            public String getSign_name() {
                return sign_name;
            }

            public void setSign_name(String sign_name) {
                this.sign_name = sign_name;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getJob_id() {
                return job_id;
            }

            public void setJob_id(String job_id) {
                this.job_id = job_id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getSeller_id() {
                return seller_id;
            }

            public void setSeller_id(String seller_id) {
                this.seller_id = seller_id;
            }

            public String getAllowance_id() {
                return allowance_id;
            }

            public void setAllowance_id(String allowance_id) {
                this.allowance_id = allowance_id;
            }

            public String getContent_addtime() {
                return content_addtime;
            }

            public void setContent_addtime(String content_addtime) {
                this.content_addtime = content_addtime;
            }

            public String getAllowance_starttime() {
                return allowance_starttime;
            }

            public void setAllowance_starttime(String allowance_starttime) {
                this.allowance_starttime = allowance_starttime;
            }

            public String getAllowance_endtime() {
                return allowance_endtime;
            }

            public void setAllowance_endtime(String allowance_endtime) {
                this.allowance_endtime = allowance_endtime;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public JobInfoBean getJob_info() {
                return job_info;
            }

            public void setJob_info(JobInfoBean job_info) {
                this.job_info = job_info;
            }

            public JobSignContentBean getJob_sign_content() {
                return job_sign_content;
            }

            public void setJob_sign_content(JobSignContentBean job_sign_content) {
                this.job_sign_content = job_sign_content;
            }

            public MemberBean getMember() {
                return member;
            }

            public void setMember(MemberBean member) {
                this.member = member;
            }

            public CompanyBean getCompany() {
                return company;
            }

            public void setCompany(CompanyBean company) {
                this.company = company;
            }

            public boolean isIf_allowance() {
                return if_allowance;
            }

            public void setIf_allowance(boolean if_allowance) {
                this.if_allowance = if_allowance;
            }

            public boolean isDaojishi_flag() {
                return daojishi_flag;
            }

            public void setDaojishi_flag(boolean daojishi_flag) {
                this.daojishi_flag = daojishi_flag;
            }

            public String getStatus_text() {
                return status_text;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }

            public int getDaojishi() {
                return daojishi;
            }

            public void setDaojishi(int daojishi) {
                this.daojishi = daojishi;
            }

            /**
             * Summary of the job for this entry. Both salary bounds are strings, so min and max
             * are never checked against each other, and a numeric comparison needs the caller to
             * parse them and handle null or non-numeric text.
             */
            public static class JobInfoBean {

                private String job_name;
                private String job_thumb;
                private String job_address;
                private String job_minsalary;
                private String job_maxsalary;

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

                public String getJob_address() {
                    return job_address;
                }

                public void setJob_address(String job_address) {
                    this.job_address = job_address;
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
            }

            /**
             * Its sign_id is a separate field from the enclosing entry's own sign_id; nothing here
             * makes the two match.
             */
            public static class JobSignContentBean {

                private String sign_id;
                private String sign_content;
                private String sign_content1;
                /**
                 * pass_apply_info and pass_return_info are typed Object, so whatever value is set
                 * is stored as is; a reader must test its runtime type with instanceof before
                 * casting, or a ClassCastException follows.
                 */
                private Object pass_apply_info;
                private Object pass_return_info;

                public String getSign_id() {
                    return sign_id;
                }

                public void setSign_id(String sign_id) {
                    this.sign_id = sign_id;
                }

                public String getSign_content() {
                    return sign_content;
                }

                public void setSign_content(String sign_content) {
                    this.sign_content = sign_content;
                }

                public String getSign_content1() {
                    return sign_content1;
                }

                public void setSign_content1(String sign_content1) {
                    this.sign_content1 = sign_content1;
                }

                public Object getPass_apply_info() {
                    return pass_apply_info;
                }

                public void setPass_apply_info(Object pass_apply_info) {
                    this.pass_apply_info = pass_apply_info;
                }

                public Object getPass_return_info() {
                    return pass_return_info;
                }

                public void setPass_return_info(Object pass_return_info) {
                    this.pass_return_info = pass_return_info;
                }
            }

            /**
             * member_name, member_truename and member_mobile are independent strings;
             * member_mobile is not tied in code to the enclosing entry's sign_phone.
             */
            public static class MemberBean {

                private String member_name;
                private String member_truename;
                private String member_mobile;

                public String getMember_name() {
                    return member_name;
                }

                public void setMember_name(String member_name) {
                    this.member_name = member_name;
                }

                public String getMember_truename() {
                    return member_truename;
                }

                public void setMember_truename(String member_truename) {
                    this.member_truename = member_truename;
                }

                public String getMember_mobile() {
                    return member_mobile;
                }

                public void setMember_mobile(String member_mobile) {
                    this.member_mobile = member_mobile;
                }
            }

            /**
             * allowance_num is a string, not a number, so any arithmetic on it needs parsing
             * first; it is also unrelated in code to the entry's if_allowance flag.
             */
            public static class CompanyBean {

                private String company_name;
                private String allowance_num;

                public String getCompany_name() {
                    return company_name;
                }

                public void setCompany_name(String company_name) {
                    this.company_name = company_name;
                }

                public String getAllowance_num() {
                    return allowance_num;
                }

                public void setAllowance_num(String allowance_num) {
                    this.allowance_num = allowance_num;
                }
            }
        }
    }
}
