/*
 * Row data for a list adapter: a display text, a check value, a lock flag and a rental type. The
 * fields are public and also reachable through getters and setters. The empty constructor leaves
 * all four null; the four-argument one assigns them in declaration order.
 */
package wj.retroaction.app.activity.app.old_moudle.other;

public class AdapterData {
	public String item_text;
	public String check;
	/**
	 * Boxed Integer, so it may be null, and unboxing a null value to int throws.
	 */
	public Integer isPassLock;
	public String rentalType;

	public String getRentalType() {
		return rentalType;
	}

	public void setRentalType(String rentalType) {
		this.rentalType = rentalType;
	}

	public Integer getIsPassLock() {
		return isPassLock;
	}

	public void setIsPassLock(Integer isPassLock) {
		this.isPassLock = isPassLock;
	}

	public AdapterData() {

	}

	public AdapterData(String item_text, String check, Integer isPassLock,
			String rentalType) {
		super();
		this.item_text = item_text;
		this.check = check;
		this.isPassLock = isPassLock;
		this.rentalType = rentalType;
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
