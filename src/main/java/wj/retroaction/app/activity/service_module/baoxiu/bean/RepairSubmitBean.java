/*
 * Holds the fields of a repair submission as Strings and offers a reflection check that reports
 * whether a bean has an empty field. checkFieldValueIsNull walks the declared fields, turns each
 * name into a getter name with parGetName, confirms that getter is declared with checkGetMet, then
 * calls it and inspects the value.
 */
package wj.retroaction.app.activity.service_module.baoxiu.bean;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class RepairSubmitBean implements Serializable {

	private String content;
	private String contract_id;
	private String img_ids;
	private String invited_date;
	private String label_names;
	private String label_types;
	private String repairs_area;
	private String repairs_project;
	private String repairs_type;
	private String linkman_phone;
	private String linkman_name;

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

	/**
	 * 利用反射机制，检查对象类的属性(排除content和img_ids)，任一属性为null或空字符串即为空(true为空，false不为空)
	 * 
	 * @param obj
	 *            检查的对象
	 * @return true或false
	 */
	public static boolean checkFieldValueIsNull(Object obj) {
		// Starts true, so the result stays true unless at least one checked field is found
		// non-empty; an object with no checkable fields, such as a plain Object, returns true.
		boolean falg = true;
		if(obj==null) {
			return true;
		}
		// 得到class
		Class<?> cls = obj.getClass();
		// 得到所有属性 因为使用declared
		// 所以包括私有的和实例和静态的,但不包括继承下来的
		Method[] methods = cls.getDeclaredMethods();
		Field[] fields = cls.getDeclaredFields();
		for (Field f : fields) {
			try {
				// 取出每个属性的名字
				String fieldGetName = parGetName(f.getName());// 获取get方法名字
				// content and img_ids are skipped by name, so they may be empty without making the
				// result true.
				if(f.getName().equals("content")||f.getName().equals("img_ids")) {
					continue;
				}
				if (!checkGetMet(methods, fieldGetName)) {// 检查类声明的方法中是否有该对象的get方法
					continue;
				}
				// getMethod finds only public methods, so a declared getter that isn't public
				// throws here and the catch skips that field.
				Method fieldGetMet = cls.getMethod(fieldGetName);// 调用类该get方法
				Object fieldVal = fieldGetMet.invoke(obj);// 执行该get方法
				// Only null and the exact empty String count as empty; a String of spaces passes,
				// e.g. linkman_name " " lets the check go on while linkman_name "" returns true at
				// once.
				if (fieldVal == null || "".equals(fieldVal)) {
					return true;
				}
				falg = false;
			} catch (Exception ex) {
				// Any reflection failure skips just this field instead of ending the whole check.
				continue;
			}
		}
		return falg;
	}

	// 获取属性名称然后转换成get+名称
	public static String parGetName(String fieldName) {
		// Builds the getter name by upper-casing the first letter after an optional leading
		// underscore, e.g. contract_id gives getContract_id and _name gives getName; null or empty
		// input gives null.
		if (null == fieldName || "".equals(fieldName)) {
			return null;
		} else {
			int startIndex = 0;
			if (fieldName.charAt(0) == '_')
				startIndex = 1;
			return "get" + fieldName.substring(startIndex, startIndex + 1).toUpperCase() + fieldName.substring(startIndex + 1);
		}
	}

	// 检查方法数组中是否有该方法
	public static boolean checkGetMet(Method[] methods, String fieldGetMet) {
		// Compares by name only, so any method with the matching name counts, whatever its
		// parameters.
		for (Method met : methods) {
			if (fieldGetMet.equals(met.getName())) {
				return true;
			}
		}
		return false;
	}
}
