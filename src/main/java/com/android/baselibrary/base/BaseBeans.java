/*
 * Wraps a serializable list of BaseBean, filled by casting each constructor argument in order; any
 * argument that is not a BaseBean throws ClassCastException.
 */
package com.android.baselibrary.base;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * bean类
 */
public class BaseBeans implements Serializable {
	ArrayList<BaseBean> beans = new ArrayList<BaseBean>();
	
	public BaseBeans(Object... beans) {
		for (int i = 0; i < beans.length; i++) {
			this.beans.add((BaseBean) beans[i]);
		}
	}

	public ArrayList<BaseBean> getBeans() {
		return beans;
	}

	public void setBeans(ArrayList<BaseBean> beans) {
		this.beans = beans;
	}
	
}
