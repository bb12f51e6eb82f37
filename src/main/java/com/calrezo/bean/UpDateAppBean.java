/*
 * Only data is parsed, without state or msg; version, upgradeinfo, apkurl and lastForce all stay
 * strings, so any comparison of versions happens outside this class.
 */
package com.calrezo.bean;

/** act=index&op=apk_version: the published app version. */
public class UpDateAppBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String version;
        private String upgradeinfo;
        private String apkurl;
        private String lastForce;

        public String getVersion() {
            return version;
        }

        public String getUpgradeinfo() {
            return upgradeinfo;
        }

        public String getApkurl() {
            return apkurl;
        }

        public String getLastForce() {
            return lastForce;
        }
    }
}
