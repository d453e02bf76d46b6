/*
 * Wraps the base response with an obj that holds the agreement's page image addresses.
 */
package wj.retroaction.app.activity.service_module.compact.bean;

import com.android.baselibrary.base.BaseBean;
import java.util.ArrayList;

/**
 * The sublet agreement of an application: the image of each of its pages.
 */
public class CompactReletAgreementBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public static class ObjBean {

        /**
         * One entry per page; null until set, so check it before reading.
         */
        private ArrayList<String> imgObjList;

        public ArrayList<String> getImgObjList() {
            return imgObjList;
        }

        public void setImgObjList(ArrayList<String> imgObjList) {
            this.imgObjList = imgObjList;
        }
    }
}
