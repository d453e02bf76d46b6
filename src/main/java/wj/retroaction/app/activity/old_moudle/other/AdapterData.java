/*
 * Data holder for a list item: its text, a selection value, a lock-pass flag and a rental type.
 */
package wj.retroaction.app.activity.old_moudle.other;

public class AdapterData {
    public String item_text;//文字
    public String check;//画面选择所需

    public String getRentalType() {
        return rentalType;
    }

    public void setRentalType(String rentalType) {
        this.rentalType = rentalType;
    }

    /**
     * Holds 0 for the whole unit and 1 for a split room. All fields are public, so the accessors
     * are optional.
     */
    public String rentalType;//入住锁在哪间房 0总房，1分房

    public Integer getIsPassLock() {
        return isPassLock;
    }

    public void setIsPassLock(Integer isPassLock) {
        this.isPassLock = isPassLock;
    }

    public Integer isPassLock;

    public AdapterData() {
    }

    /**
     * Mind the parameter names: isFinished is stored into isPassLock and lockType into rentalType.
     */
    public AdapterData(String item_text, String check, Integer isFinished,String lockType) {
        this.item_text = item_text;
        this.check = check;
        this.isPassLock = isFinished;
        this.rentalType = lockType;
    }

    public String getItem_text() {
        return item_text;
    }

    public void setItem_text(String item_text) {
        this.item_text = item_text;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }


}
