package wj.retroaction.app.activity.module.mine.tag;

import java.io.Serializable;
import java.util.List;

/**
 * An entry of a server dictionary (0101 by code: 001 interest tags, 008 repair types, 009 repair
 * ratings): its name and code, and its children under obj (a tag group's tags). flag_1 is the
 * score a rating entry is given on screen.
 */
public class DictionaryBean implements Serializable {
    private String name;
    private String code;
    /**
     * obj holds children of the same type, such as a group's tags. It is null unless the answer
     * carries obj.
     */
    private List<DictionaryBean> obj;
    /**
     * This reads 0 unless it is sent or set; setFlag_1 lets the screen change a rating's score.
     */
    private int flag_1;

    public DictionaryBean() {
    }

    /**
     * This constructor is for entries built locally: obj stays null and flag_1 stays 0.
     */
    public DictionaryBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public List<DictionaryBean> getObj() {
        return obj;
    }

    public int getFlag_1() {
        return flag_1;
    }

    public void setFlag_1(int flag_1) {
        this.flag_1 = flag_1;
    }
}
