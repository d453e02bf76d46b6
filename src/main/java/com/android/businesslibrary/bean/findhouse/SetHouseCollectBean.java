package com.android.businesslibrary.bean.findhouse;

import com.android.baselibrary.base.BaseBean;

/**
 * Answer of adding or removing a favourite: obj.love echoes the new state ("1" or "0").
 */
public class SetHouseCollectBean extends BaseBean {
    /**
     * love is a string, not a boolean: compare it with "1". getObj is null until an answer sets
     * obj.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public static class ObjBean implements java.io.Serializable {
        private String love;

        public String getLove() {
            return love;
        }

        public void setLove(String love) {
            this.love = love;
        }

    }
}
