/*
 * Holds one provider's detail as getFwsDetail returns it, nested under providerInfo. Every field,
 * the creation time included, is kept as text.
 */
package com.evtara.sy.mvp.model.entity;

public class FwsDetailBean {

    /**
     * All the detail fields sit inside this object, so readers go through getProviderInfo() first.
     */
    public ProviderInfoBean providerInfo;

    public ProviderInfoBean getProviderInfo() {
        return providerInfo;
    }

    public static class ProviderInfoBean {
        public String name;
        public String realMobile;
        public String cityName;
        public String address;
        public String createTime;

        public String getName() {
            return name;
        }

        public String getRealMobile() {
            return realMobile;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAddress() {
            return address;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
