/*
 * Wraps a single data object that carries a type string and three ApiAdInfo slots named banner,
 * launch and interstitial. Every member is a plain getter or setter with no checks, so any field
 * stays null until it is set.
 */
package com.fenmevia.wecutfive.entity;

public class ApiAdResult {
    /**
     * ApiAdData is a non-static inner class, so code that builds one needs an enclosing instance,
     * as in result.new ApiAdData().
     */
    public class ApiAdData {
        private String type;
        private ApiAdInfo banner;
        private ApiAdInfo launch;
        private ApiAdInfo interstitial;

        public ApiAdData(){}

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public ApiAdInfo getBanner() {
            return banner;
        }

        public void setBanner(ApiAdInfo banner) {
            this.banner = banner;
        }

        public ApiAdInfo getLaunch() {
            return launch;
        }

        public void setLaunch(ApiAdInfo launch) {
            this.launch = launch;
        }

        public ApiAdInfo getInterstitial() {
            return interstitial;
        }

        public void setInterstitial(ApiAdInfo interstitial) {
            this.interstitial = interstitial;
        }
    }

    private ApiAdData data;

    public ApiAdResult(){}

    public ApiAdData getData() {
        return data;
    }

    public void setData(ApiAdData data) {
        this.data = data;
    }
}
