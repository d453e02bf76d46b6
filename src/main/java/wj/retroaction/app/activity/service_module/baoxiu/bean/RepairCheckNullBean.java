/*
 * Holds the values of a repair form as thirteen Strings (address, contact name and phone, invited
 * date, four label type and name pairs, and a contract id) and moves them across Android Parcels.
 * writeToParcel writes the fields one after another, and the Parcel constructor reads them back in
 * the same order, since a Parcel keeps no field names. CREATOR is the entry point the framework
 * calls to rebuild an instance through that constructor.
 */
package wj.retroaction.app.activity.service_module.baoxiu.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RepairCheckNullBean implements Parcelable {

    private String address;
    private String linkman_name;
    private String linkman_phone;
    private String invited_date;

    /**
     * Four label pairs, each a type and a name; they are set separately, and nothing here keeps a
     * type matching its name.
     */
    private String question_label_type;
    private String question_label_name;
    private String area_label_type;
    private String area_label_name;
    private String type_label_type;
    private String type_label_name;
    private String project_label_type;
    private String project_label_name;

    private String contract_id;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLinkman_name() {
        return linkman_name;
    }

    public void setLinkman_name(String linkman_name) {
        this.linkman_name = linkman_name;
    }

    public String getLinkman_phone() {
        return linkman_phone;
    }

    public void setLinkman_phone(String linkman_phone) {
        this.linkman_phone = linkman_phone;
    }

    public String getInvited_date() {
        return invited_date;
    }

    public void setInvited_date(String invited_date) {
        this.invited_date = invited_date;
    }

    public String getQuestion_label_type() {
        return question_label_type;
    }

    public void setQuestion_label_type(String question_label_type) {
        this.question_label_type = question_label_type;
    }

    public String getQuestion_label_name() {
        return question_label_name;
    }

    public void setQuestion_label_name(String question_label_name) {
        this.question_label_name = question_label_name;
    }

    public String getArea_label_type() {
        return area_label_type;
    }

    public void setArea_label_type(String area_label_type) {
        this.area_label_type = area_label_type;
    }

    public String getArea_label_name() {
        return area_label_name;
    }

    public void setArea_label_name(String area_label_name) {
        this.area_label_name = area_label_name;
    }

    public String getType_label_type() {
        return type_label_type;
    }

    public void setType_label_type(String type_label_type) {
        this.type_label_type = type_label_type;
    }

    public String getType_label_name() {
        return type_label_name;
    }

    public void setType_label_name(String type_label_name) {
        this.type_label_name = type_label_name;
    }

    public String getProject_label_type() {
        return project_label_type;
    }

    public void setProject_label_type(String project_label_type) {
        this.project_label_type = project_label_type;
    }

    public String getProject_label_name() {
        return project_label_name;
    }

    public void setProject_label_name(String project_label_name) {
        this.project_label_name = project_label_name;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    /**
     * Returns 0 because the contents hold only Strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field with writeString, which accepts null, so a missing value comes back as
     * null instead of failing; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.linkman_name);
        dest.writeString(this.linkman_phone);
        dest.writeString(this.invited_date);
        dest.writeString(this.question_label_type);
        dest.writeString(this.question_label_name);
        dest.writeString(this.area_label_type);
        dest.writeString(this.area_label_name);
        dest.writeString(this.type_label_type);
        dest.writeString(this.type_label_name);
        dest.writeString(this.project_label_type);
        dest.writeString(this.project_label_name);
        dest.writeString(this.contract_id);
    }

    /**
     * Declared explicitly because declaring the Parcel constructor below removes the implicit
     * no-argument one.
     */
    public RepairCheckNullBean() {
    }

    /**
     * Reads the thirteen strings in exactly the write order; adding a field means inserting it at
     * the same position in both methods, otherwise every later value shifts, e.g. an extra write
     * before address would land in address and push address into linkman_name.
     */
    protected RepairCheckNullBean(Parcel in) {
        this.address = in.readString();
        this.linkman_name = in.readString();
        this.linkman_phone = in.readString();
        this.invited_date = in.readString();
        this.question_label_type = in.readString();
        this.question_label_name = in.readString();
        this.area_label_type = in.readString();
        this.area_label_name = in.readString();
        this.type_label_type = in.readString();
        this.type_label_name = in.readString();
        this.project_label_type = in.readString();
        this.project_label_name = in.readString();
        this.contract_id = in.readString();
    }

    /**
     * The framework looks this field up by the name CREATOR, so it must stay public, static and
     * named as is.
     */
    public static final Parcelable.Creator<RepairCheckNullBean> CREATOR = new Parcelable.Creator<RepairCheckNullBean>() {
        @Override
        public RepairCheckNullBean createFromParcel(Parcel source) {
            return new RepairCheckNullBean(source);
        }

        // Returns an array of the requested size with every slot null.
        @Override
        public RepairCheckNullBean[] newArray(int size) {
            return new RepairCheckNullBean[size];
        }
    };
}
