/*
 * Holds the member's agent application under data.agent_info: name, mobile, area, adddate, state,
 * status and note, all as raw strings. state and status are kept side by side, and the code gives
 * state no meaning of its own.
 */
package com.calrezo.bean;

/** act=member_agent&op=get_apply_info: the member's agent application; status "2" = refused, with the reason in note. */
public class DljmDetaieBean extends TXNoTypeBean<DljmDetaieBean.DataBean> {

    public static class DataBean {
        private AgentInfoBean agent_info;

        public AgentInfoBean getAgent_info() {
            return agent_info;
        }

        public static class AgentInfoBean {
            private String name;
            private String mobile;
            private String area;
            private String adddate;
            private String state;
            /**
             * A string, so the "2" test must match the text exactly; an absent value is null.
             */
            private String status;
            /**
             * Read together with status; note is null whenever the reply omits it.
             */
            private String note;

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getArea() {
                return area;
            }

            public String getAdddate() {
                return adddate;
            }

            public String getState() {
                return state;
            }

            public String getStatus() {
                return status;
            }

            public String getNote() {
                return note;
            }
        }
    }
}
