/*
 * Wraps a single AppHouseCleanBean in obj, which stays null until setObj is called.
 */
package wj.retroaction.app.activity.bean;

import java.io.Serializable;

public class RvCleanDetailBean implements Serializable
{
	private AppHouseCleanBean	obj;

	public AppHouseCleanBean getObj()
	{
		return obj;
	}

	public void setObj(AppHouseCleanBean obj)
	{
		this.obj = obj;
	}

}
