/*
 * Read-only delivery schedule reply. A response object holds a list of days, each naming a day and
 * listing from/to durations, plus a delivery start day and time. All days and times are Strings,
 * so parsing and ordering are left to callers. Only DurationBean has setters, which lets a caller
 * rewrite a slot's bounds in place.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

import java.util.List;

public class TimeSlots {

    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {

        private List<DaysBean> days;
        private DeliveryStartDateBean deliveryStartDate;

        public List<DaysBean> getDays() {
            return days;
        }

        public DeliveryStartDateBean getDeliveryStartDate() {
            return deliveryStartDate;
        }

        public static class DeliveryStartDateBean {

            private String day;
            private String time;

            public String getDay() {
                return day;
            }

            public String getTime() {
                return time;
            }
        }

        public static class DaysBean {

            private String day;
            /**
             * getDuration returns this list itself, so editing its items changes this object, and
             * the list is null when not filled.
             */
            private List<DurationBean> duration;

            public String getDay() {
                return day;
            }

            public List<DurationBean> getDuration() {
                return duration;
            }

            public static class DurationBean {

                /**
                 * from and to are free-form Strings, and nothing here checks that from comes
                 * before to.
                 */
                private String from;
                private String to;

                public String getFrom() {
                    return from;
                }

                public void setFrom(String from) {
                    this.from = from;
                }

                public String getTo() {
                    return to;
                }

                public void setTo(String to) {
                    this.to = to;
                }
            }
        }
    }
}
