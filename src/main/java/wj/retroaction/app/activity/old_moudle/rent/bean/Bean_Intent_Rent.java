/*
 * Holds eleven strings, a price text and ten numbered texts, each with a plain getter and setter
 * and with no logic linking one to another. It is Serializable, so a filled instance can be
 * written out and read back whole; because there is no declared serialVersionUID, renaming, adding
 * or removing fields changes the computed version.
 */
package wj.retroaction.app.activity.old_moudle.rent.bean;

import java.io.Serializable;

public class Bean_Intent_Rent implements Serializable {
    /**
     * Every field starts as an empty string, so a getter returns null only after a setter has
     * stored null; setters store their argument without checks.
     */
    private String txt_price = "";
    /**
     * The numbered fields share no order, count or format rule here; each getter and setter
     * touches only its own field.
     */
    private String txt_1 = "";
    private String txt_2 = "";
    private String txt_3 = "";
    private String txt_11 = "";
    private String txt_22 = "";
    private String txt_33 = "";
    private String txt_44 = "";
    private String txt_55 = "";
    private String txt_66 = "";
    private String txt_77 = "";

    public String getTxt_price() {
        return txt_price;
    }

    public void setTxt_price(String txt_price) {
        this.txt_price = txt_price;
    }

    public String getTxt_1() {
        return txt_1;
    }

    public void setTxt_1(String txt_1) {
        this.txt_1 = txt_1;
    }

    public String getTxt_2() {
        return txt_2;
    }

    public void setTxt_2(String txt_2) {
        this.txt_2 = txt_2;
    }

    public String getTxt_3() {
        return txt_3;
    }

    public void setTxt_3(String txt_3) {
        this.txt_3 = txt_3;
    }

    public String getTxt_11() {
        return txt_11;
    }

    public void setTxt_11(String txt_11) {
        this.txt_11 = txt_11;
    }

    public String getTxt_22() {
        return txt_22;
    }

    public void setTxt_22(String txt_22) {
        this.txt_22 = txt_22;
    }

    public String getTxt_33() {
        return txt_33;
    }

    public void setTxt_33(String txt_33) {
        this.txt_33 = txt_33;
    }

    public String getTxt_44() {
        return txt_44;
    }

    public void setTxt_44(String txt_44) {
        this.txt_44 = txt_44;
    }

    public String getTxt_55() {
        return txt_55;
    }

    public void setTxt_55(String txt_55) {
        this.txt_55 = txt_55;
    }

    public String getTxt_66() {
        return txt_66;
    }

    public void setTxt_66(String txt_66) {
        this.txt_66 = txt_66;
    }

    public String getTxt_77() {
        return txt_77;
    }

    public void setTxt_77(String txt_77) {
        this.txt_77 = txt_77;
    }
}
