/*
 * Holds the coupon that getScanCoupons writes off, nested under useCouponSuccess. The ints status,
 * type and discountType decide how the coupon is shown.
 */
package com.evtara.sy.mvp.model.entity;

public class ScanCouponsBean {

    public UseCouponSuccessBean useCouponSuccess;

    public UseCouponSuccessBean getUseCouponSuccess() {
        return useCouponSuccess;
    }

    public static class UseCouponSuccessBean {
        /**
         * 2 means the coupon was written off.
         */
        public int status;
        /**
         * 3 to 6 pick the card background.
         */
        public int type;
        public String title;
        public String endTime;
        /**
         * 0 元, 1 折, 2 次.
         */
        public int discountType;
        /**
         * Its meaning depends on discountType, so it is read together with that field.
         */
        public double price;
        /**
         * Free text, like title and endTime, unlike the numeric fields above.
         */
        public String useCondition;

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getDiscountType() {
            return discountType;
        }

        public double getPrice() {
            return price;
        }

        public String getUseCondition() {
            return useCondition;
        }
    }
}
