/*
 * Read-only detail of one record: string fields, with amount kept as a String rather than a
 * number, plus a ScheduleBean of three fixed StepBean stages. Only getters exist, so values arrive
 * through the public fields.
 */
package com.evtara.sy.mvp.model.entity;

public class RecordDetailBean {

    public String accountInfo;
    public String amount;
    public String createTime;
    public String msg;
    public String orderNumber;
    public ScheduleBean schedule;

    public String getAccountInfo() {
        return accountInfo;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public ScheduleBean getSchedule() {
        return schedule;
    }

    /**
     * The three stages are separate named fields, not a list; each one is null when it was never
     * assigned.
     */
    public static class ScheduleBean {

        public StepBean step1;
        public StepBean step2;
        public StepBean step3;

        public StepBean getStep1() {
            return step1;
        }

        public StepBean getStep2() {
            return step2;
        }

        public StepBean getStep3() {
            return step3;
        }

        public static class StepBean {

            /**
             * An int flag that getIsGetTo returns unchanged and that defaults to 0; no meaning is
             * given to its values here.
             */
            public int isGetTo;
            public String text;
            public String time;

            public int getIsGetTo() {
                return isGetTo;
            }

            public String getText() {
                return text;
            }

            public String getTime() {
                return time;
            }

        }
    }
}
