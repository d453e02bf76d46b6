/*
 * Carries a response with typed obj and par parts and four loosely typed fields, on top of
 * whatever FindHouseBaseBean holds. Each member is a plain getter and setter pair with no checks.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.bean;

import com.android.businesslibrary.bean.findhouse.FindHouseBaseBean;

public class CallBean extends FindHouseBaseBean{

    /**
     * Declared as Object, these fields accept any value, so readers must check its runtime type
     * before casting.
     */
    private Object des;
    private ObjBean obj;
    private ParBean par;
    private Object remarks;
    private Object type;
    private Object menu_name;
    public Object getDes() {
        return des;
    }

    public void setDes(Object des) {
        this.des = des;
    }

    public Object getMenu_name() {
        return menu_name;
    }

    public void setMenu_name(Object menu_name) {
        this.menu_name = menu_name;
    }

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public ParBean getPar() {
        return par;
    }

    public void setPar(ParBean par) {
        this.par = par;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    /**
     * Holds the apartment id and the virtual number as strings. Either one stays null until it is
     * set.
     */
    public static class ObjBean {

        private String apartmentId;
        private String virtualNum;

        public String getVirtualNum() {
            return virtualNum;
        }

        public void setVirtualNum(String virtualNum) {
            this.virtualNum = virtualNum;
        }

        public String getApartmentId() {
            return apartmentId;
        }

        public void setApartmentId(String apartmentId) {
            this.apartmentId = apartmentId;
        }
    }

    /**
     * Declares no members, so a par value carries nothing readable through this type.
     */
    public static class ParBean {
    }
}
