package wj.retroaction.app.activity.app.old_moudle.rent.bean;

/**
 * The notice of the user's last payment: tradeList holds that one payment (absent when none).
 */
public class Response_rent2_note {

    /**
     * This is null when the user has no payment yet, so callers check it before reading.
     */
    private LastTrade tradeList;

    public LastTrade getTradeList() {
        return tradeList;
    }

    /** The last payment: its business type, the type's text and when it was completed (ms). */
    public static class LastTrade {
        private String businessType;
        private String businessTypeDesc;
        /**
         * Being a primitive, this reads 0 when the answer carries no completion time.
         */
        private long payCompleteTime;

        public String getBusinessType() {
            return businessType;
        }

        public String getBusinessTypeDesc() {
            return businessTypeDesc;
        }

        public long getPayCompleteTime() {
            return payCompleteTime;
        }
    }
}
