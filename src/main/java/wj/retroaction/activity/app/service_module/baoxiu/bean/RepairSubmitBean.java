/*
 * Holds the fields of a repair request as strings, all null until set, and offers a reflective
 * completeness check. checkFieldValueIsNull walks the object's declared fields and turns each name
 * into a getter name with parGetName. It confirms that getter among the declared methods with
 * checkGetMet, then calls it. For this class nine of the eleven fields are required, and content
 * and img_ids are left optional. The helpers are static and work on the runtime class of whatever
 * object is passed in.
 */
package wj.retroaction.activity.app.service_module.baoxiu.bean;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 保修提交bean
 */

public class RepairSubmitBean implements Serializable{

    private String repairs_type;  //报修问题标签类型
    private String repairs_project;//报修项目类型
    private String repairs_area;   //报修区域
    private String content;  // 报修内容
    private String img_ids;  // 图片ID，多个图片ID用逗号隔开
    private String linkman_name;  //联系人
    private String linkman_phone;  // 联系电话
    private String contract_id;  // 合同ID
    private String invited_date;  // 邀请时间
    private String label_names;  // 标签名称
    private String label_types;  // 标签类型

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public String getImg_ids() {
        return img_ids;
    }

    public void setImg_ids(String img_ids) {
        this.img_ids = img_ids;
    }

    public String getInvited_date() {
        return invited_date;
    }

    public void setInvited_date(String invited_date) {
        this.invited_date = invited_date;
    }

    public String getLabel_names() {
        return label_names;
    }

    public void setLabel_names(String label_names) {
        this.label_names = label_names;
    }

    public String getLabel_types() {
        return label_types;
    }

    public void setLabel_types(String label_types) {
        this.label_types = label_types;
    }

    public String getRepairs_area() {
        return repairs_area;
    }

    public void setRepairs_area(String repairs_area) {
        this.repairs_area = repairs_area;
    }

    public String getRepairs_project() {
        return repairs_project;
    }

    public void setRepairs_project(String repairs_project) {
        this.repairs_project = repairs_project;
    }

    public String getRepairs_type() {
        return repairs_type;
    }

    public void setRepairs_type(String repairs_type) {
        this.repairs_type = repairs_type;
    }

    public String getLinkman_phone() {
        return linkman_phone;
    }

    public void setLinkman_phone(String linkman_phone) {
        this.linkman_phone = linkman_phone;
    }

    public String getLinkman_name() {
        return linkman_name;
    }

    public void setLinkman_name(String linkman_name) {
        this.linkman_name = linkman_name;
    }

    /**     * 通过get方法检查对象的属性值是否为空，任一必填属性为null或空字符串即视为空     *     */
    public static boolean checkFieldValueIsNull(Object obj) {
        // Starts true, so an object with no checked fields reports as empty. Any required
        // field that is null or empty makes the result true at once.
        boolean isNull = true;
        // A null object counts as empty, so callers need no separate null check.
        if(obj==null) {
            return true;
        }else {
            Class<?> cls = obj.getClass();
            Method[] objMethods = cls.getDeclaredMethods();
            // Only fields declared on the runtime class itself are walked, so inherited fields are
            // never checked; since any empty field returns at once, the order of this array does
            // not change the result.
            Field[] fields = cls.getDeclaredFields();
            for (Field field : fields){
                try {
                    String fieldGetMet = RepairSubmitBean.parGetName(field.getName());
                    // The match is on the getter name, so renaming content or img_ids, or their
                    // getters, would make those fields required.
                    if(!fieldGetMet.equals("getContent")&&!fieldGetMet.equals("getImg_ids")){//选填项可以为空
                        if (RepairSubmitBean.checkGetMet(objMethods, fieldGetMet)) {
                            // getMethod finds only public methods, so a field whose getter is not
                            // public throws here and is passed over by the catch below without
                            // changing the result.
                            Method fieldMethod = cls.getMethod(fieldGetMet);
                            Object fieldVal = fieldMethod.invoke(obj);
                            // An empty string counts the same as null here.
                            if (fieldVal == null || "".equals(fieldVal)) {
                                return true;
                            }
                            // Reached only for a required field that has a getter and a non-empty
                            // value; the method returns false when at least one such field passes
                            // and none fails.
                            isNull = false;
                        }
                    }

                }catch (Exception e) {

                }
            }
        }
        return isNull;
    }
    /**     * 拼接某属性的 get方法     * @param fieldName 字段名     * @return String 方法名     */
    public static String parGetName(String fieldName) {
        // Null or empty names yield null; names taken from declared fields are never empty, so
        // checkFieldValueIsNull does not reach this branch.
        if (null == fieldName || "".equals(fieldName)) {
            return null;
        }
        int startIndex = 0;
        // One leading underscore is skipped, so _id becomes getId.
        if (fieldName.charAt(0) == '_')
            startIndex = 1;
        // Only the first letter is upper-cased and the rest is kept, e.g. linkman_phone gives
        // getLinkman_phone, which matches the getters in this class.
        return "get" + fieldName.substring(startIndex, startIndex + 1).toUpperCase() +
                fieldName.substring(startIndex + 1);
    }
    /**     * 判断是否存在某属性的 get方法     * @param methods 方法集
     *          * @param fieldGetMet 属性get方法名     * @return boolean     */
    public static boolean checkGetMet(Method[] methods, String fieldGetMet) {
        // Matches by name alone, so any overload with that name counts and its parameter list is
        // not checked.
        for (Method met : methods) {
            if (fieldGetMet.equals(met.getName())) {
                return true;
            }
        }
        return false;
    }

}
