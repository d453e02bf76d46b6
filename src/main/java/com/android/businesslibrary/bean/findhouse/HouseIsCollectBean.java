package com.android.businesslibrary.bean.findhouse;

import com.android.baselibrary.base.BaseBean;

/**
 * Answer of "is this house a favourite": obj.love is "1" when it is, "0" when not.
 */
public class HouseIsCollectBean extends BaseBean {
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public static class ObjBean implements java.io.Serializable {
        /**
         * This is kept as text, so compare it with "1". Any other value, null included, is not
         * "1".
         */
        private String love;

        public String getLove() {
            return love;
        }

        public void setLove(String love) {
            this.love = love;
        }

    }
}
