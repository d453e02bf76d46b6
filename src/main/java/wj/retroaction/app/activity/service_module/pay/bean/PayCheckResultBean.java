package wj.retroaction.app.activity.service_module.pay.bean;

import com.android.baselibrary.base.BaseBean;

/**
 * The server's check of a bill selection before paying: result "Y" lets it be paid, otherwise
 * message says why not.
 */
public class PayCheckResultBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public static class ObjBean {

        /**
         * Compare with "Y" exactly. Null or any other text means the selection can't be paid.
         */
        private String result;
        /**
         * Only meaningful when result is not "Y".
         */
        private String message;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
