/*
 * Aggregates several datasets that are used together: an index summary of string counts and
 * labels, a district series, a service section split into an all part and a pay part, and lists of
 * order and member entries. Each section is a static nested type reached through a public field
 * and a getter, and the top-level sections also have setters. Each series pairs an int unit with a
 * list of area name and count entries, and nothing here scales the counts by that unit or checks
 * the list contents.
 */
package com.evtara.sy.mvp.model.entity;

import java.util.List;

public class HomeChartDataBean {

    /**
     * The outer field and the list inside it are both named districtData, so
     * getDistrictData().getDistrictData() is the call that reaches the entries; either step may
     * return null.
     */
    public DistrictDataBeanX districtData;
    public IndexDataBean indexData;
    public ServiceDataBean serviceData;
    /**
     * Order and member data are lists of plain records, unlike the other sections, which are
     * single objects.
     */
    public List<OrderDataBean> orderData;
    public List<MemberDataBean> memberData;

    public DistrictDataBeanX getDistrictData() {
        return districtData;
    }

    public IndexDataBean getIndexData() {
        return indexData;
    }

    public List<MemberDataBean> getMemberData() {
        return memberData;
    }

    public List<OrderDataBean> getOrderData() {
        return orderData;
    }

    public ServiceDataBean getServiceData() {
        return serviceData;
    }

    public void setDistrictData(DistrictDataBeanX districtData) {
        this.districtData = districtData;
    }

    public void setIndexData(IndexDataBean indexData) {
        this.indexData = indexData;
    }

    public void setMemberData(List<MemberDataBean> memberData) {
        this.memberData = memberData;
    }

    public void setOrderData(List<OrderDataBean> orderData) {
        this.orderData = orderData;
    }

    public void setServiceData(ServiceDataBean serviceData) {
        this.serviceData = serviceData;
    }

    public static class DistrictDataBeanX {

        /**
         * Stored as an int beside the list and not applied to any count here; it stays 0 if never
         * set.
         */
        public int districtUnit;
        public List<DistrictDataBean> districtData;

        public List<DistrictDataBean> getDistrictData() {
            return districtData;
        }

        public int getDistrictUnit() {
            return districtUnit;
        }

        public void setDistrictData(List<DistrictDataBean> districtData) {
            this.districtData = districtData;
        }

        public void setDistrictUnit(int districtUnit) {
            this.districtUnit = districtUnit;
        }

        /**
         * Pairs an area name with an int count. There are no setters, so changes go through the
         * public fields.
         */
        public static class DistrictDataBean {

            public String areaName;
            public int count;

            public String getAreaName() {
                return areaName;
            }

            public int getCount() {
                return count;
            }
        }
    }

    public static class IndexDataBean {

        /**
         * Every value in this summary is a String, including the numeric-looking counts and the
         * amount, so callers must parse them before arithmetic and handle null or non-numeric
         * text.
         */
        public String avatar;
        public String providerNum;
        public String amount;
        public String legworkNum;
        public String moleNum;
        public String memberNum;
        public String serviceNum;
        public String areaStr;
        public String roleName;

        public String getAmount() {
            return amount;
        }

        public String getAreaStr() {
            return areaStr;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getLegworkNum() {
            return legworkNum;
        }

        public String getMemberNum() {
            return memberNum;
        }

        public String getMoleNum() {
            return moleNum;
        }

        public String getProviderNum() {
            return providerNum;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getServiceNum() {
            return serviceNum;
        }
    }

    /**
     * Two parallel series share one shape: an int unit plus a list of area name and count entries.
     * Only the all part has setters; the pay part is changed through its public fields.
     */
    public static class ServiceDataBean {

        public ServiceDataAllBean serviceDataAll;
        public ServiceDataPayBean serviceDataPay;

        public ServiceDataAllBean getServiceDataAll() {
            return serviceDataAll;
        }

        public ServiceDataPayBean getServiceDataPay() {
            return serviceDataPay;
        }

        public void setServiceDataAll(ServiceDataAllBean serviceDataAll) {
            this.serviceDataAll = serviceDataAll;
        }

        public void setServiceDataPay(ServiceDataPayBean serviceDataPay) {
            this.serviceDataPay = serviceDataPay;
        }

        /**
         * Its unit and list are independent fields, so replacing the list with setServiceDataList
         * leaves serviceDataUnit as it was.
         */
        public static class ServiceDataAllBean {

            public int serviceDataUnit;
            public List<ServiceDataListBean> serviceDataList;

            public List<ServiceDataListBean> getServiceDataList() {
                return serviceDataList;
            }

            public int getServiceDataUnit() {
                return serviceDataUnit;
            }

            public void setServiceDataList(List<ServiceDataListBean> serviceDataList) {
                this.serviceDataList = serviceDataList;
            }

            public void setServiceDataUnit(int serviceDataUnit) {
                this.serviceDataUnit = serviceDataUnit;
            }

            /**
             * The same two fields as the district entries, but a distinct type, so the lists are
             * not interchangeable.
             */
            public static class ServiceDataListBean {

                public String areaName;
                public int count;

                public String getAreaName() {
                    return areaName;
                }

                public int getCount() {
                    return count;
                }
            }
        }

        public static class ServiceDataPayBean {

            public int serviceDataUnit;
            public List<ServiceDataListBeanX> serviceDataList;

            public List<ServiceDataListBeanX> getServiceDataList() {
                return serviceDataList;
            }

            public int getServiceDataUnit() {
                return serviceDataUnit;
            }

            /**
             * Same fields as ServiceDataListBean but a separate class, so a list of one cannot be
             * assigned to a field expecting the other without copying each entry.
             */
            public static class ServiceDataListBeanX {

                public String areaName;
                public int count;

                public String getAreaName() {
                    return areaName;
                }

                public int getCount() {
                    return count;
                }
            }
        }
    }

    /**
     * count and ratio are Strings here, whereas the similar entries in CountsBean hold doubles, so
     * parse them before comparing or summing.
     */
    public static class OrderDataBean {

        public String count;
        public String title;
        public String ratio;

        public String getCount() {
            return count;
        }

        public String getRatio() {
            return ratio;
        }

        public String getTitle() {
            return title;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * All three member values are Strings; in MemberListBean the matching count is an int, so
     * moving data between them needs conversion.
     */
    public static class MemberDataBean {

        public String memberCount;
        public String memberType;
        public String memberRatio;

        public String getMemberCount() {
            return memberCount;
        }

        public String getMemberRatio() {
            return memberRatio;
        }

        public String getMemberType() {
            return memberType;
        }
    }
}
