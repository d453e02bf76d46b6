/*
 * Wraps a single xUtils DbUtils database, opened under Constants.DB_NAME, with save, query and
 * delete helpers for FriendAllBean, Friend, GroupBean and Bean_PayResult rows. Callers get the
 * shared instance through getInstance and can then call the helpers in any order. Every helper
 * catches its own exceptions, so a failure shows up only as a false, null or fallback return,
 * never as a thrown error. Friend-type inserts copy each bean's id into its uid field before
 * saving, and uid is the column the uid lookups later query.
 */
package wj.retroaction.app.activity.utils;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.base.Constants;
import wj.retroaction.app.activity.bean.GroupBean;
import wj.retroaction.app.activity.module.login.Friend;
import wj.retroaction.app.activity.module.login.FriendAllBean;
import wj.retroaction.app.activity.module.rent2.bean.Bean_PayResult;

public class DBService {

	/**
	 * Created once in the Context constructor; the no-argument constructor leaves it null, but
	 * only the Context one is called here.
	 */
	private DbUtils dbUtils;
	private static DBService dbService = null;

	private DBService() {
	}

	private DBService(Context context) {
		this.dbUtils = DbUtils.create(context, Constants.DB_NAME);
	}

	/**
	 * Synchronized so two threads cannot both see null and open two DbUtils; the Context of the
	 * first call is the one used, and later arguments are ignored.
	 */
	public static synchronized DBService getInstance(Context context) {
		if (dbService == null) {
			dbService = new DBService(context);
		}
		return dbService;
	}

	/**
	 * 向数据库中插入好友
	 * 
	 * @param friendBean
	 *            好友信息
	 * @return 是否成功
	 */
	public boolean insertFriendAllBean(FriendAllBean friendBean) {
		boolean statue = false;
		try {
			// Copies id into uid so getFriendAllBeanByID, which filters on the uid column, can
			// find this row.
			friendBean.setUid(friendBean.getId());
			dbUtils.save(friendBean);
			statue = true;
		} catch (Exception e) {
		}
		return statue;
	}

	/**
	 * 向数据库中插入好友列表
	 * 
	 * @param friendBean
	 *            好友列表
	 * @return boolean
	 */
	public boolean insertFriendAllBeanList(List<FriendAllBean> friendBean) {
		boolean statue = false;
		try {
			// Every element is stamped before the batch save; a null list throws here and the
			// method returns false.
			for (int i = 0; i < friendBean.size(); i++) {
				friendBean.get(i).setUid(friendBean.get(i).getId());
			}
			dbUtils.saveAll(friendBean);
			statue = true;
		} catch (Exception e) {

		}
		return statue;
	}

	public FriendAllBean getFriendAllBeanByID(int uid) {
		FriendAllBean bean = null;
		try {
			// Returns the first match or null, and also null when the query throws.
			bean = (FriendAllBean) dbUtils.findFirst(Selector
					.from(FriendAllBean.class).where("uid", "=", uid));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bean;
	}

	public List<FriendAllBean> getFriendAllBean() {
		List<FriendAllBean> beanList = null;
		try {
			beanList = dbUtils.findAll(FriendAllBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return beanList;
	}

	public boolean deleteFriendAllBeanByID(String uid) {
		boolean statue = false;
		try {
			dbUtils.deleteById(FriendAllBean.class, uid);
			statue = true;
		} catch (Exception e) {

		}
		return statue;
	}

	public boolean deleteAllFriendAll() {

		boolean statue = false;
		try {
			dbUtils.deleteAll(FriendAllBean.class);
			statue = true;
		} catch (Exception e) {
		}
		return statue;
	}

	/**
	 * 插入好友
	 */
	public boolean insertFriend(Friend friendBean) {
		boolean statue = false;
		try {
			friendBean.setUid(friendBean.getId());
			dbUtils.save(friendBean);
			statue = true;
		} catch (Exception e) {
		}
		return statue;
	}

	/**
	 * 向数据库中插入好友列表
	 * 
	 * @param friendBean
	 *            好友列表
	 * @return boolean
	 */
	public boolean insertFriendList(List<Friend> friendBean) {
		boolean statue = false;
		try {
			for (int i = 0; i < friendBean.size(); i++) {
				friendBean.get(i).setUid(friendBean.get(i).getId());
			}
			dbUtils.saveAll(friendBean);
			statue = true;
		} catch (Exception e) {

		}
		return statue;
	}

	/**
	 * 从数据库中获取好友
	 * 
	 * @return List<Friend>
	 */
	public List<Friend> getFriendList() {
		// This empty list is returned only when findAll throws; otherwise findAll's own result
		// replaces it.
		List<Friend> friendBeanList = new ArrayList<Friend>();
		try {
			friendBeanList = dbUtils.findAll(Friend.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return friendBeanList;
	}

	public Friend getFriend(int uid) {
		Friend bean = null;
		try {
			// Queries the same uid column that insertFriend and insertFriendList fill from id.
			bean = (Friend) dbUtils.findFirst(Selector.from(Friend.class)
					.where("uid", "=", uid));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bean;
	}

	/**
	 * 删除好友
	 * 
	 * @return 是否成功
	 */
	public boolean deleteFriendByID(Friend bean) {
		boolean statue = false;
		try {
			dbUtils.delete(bean);
			statue = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statue;
	}

	/**
	 * 删除好友列表
	 * 
	 * @return 是否成功
	 */
	public boolean deleteFriendList(String ownUid) {
		boolean statue = false;
		try {
			// Removes every Friend row in the table.
			dbUtils.deleteAll(Friend.class);
			statue = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statue;
	}

	/**
	 * 向数据库中插入群
	 * 
	 * @return 是否成功
	 */
	public boolean insertGroup(GroupBean groupBean) {
		boolean statue = false;
		try {
			dbUtils.save(groupBean);
			statue = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statue;
	}

	/**
	 * 向数据库中插入群列表
	 * 
	 * @param groupBeanList
	 *            组列表
	 * @return 是否成功
	 */
	public boolean insertGroupList(List<GroupBean> groupBeanList) {
		boolean statue = false;
		try {
			// GroupBean is saved as given; unlike the friend inserts, no uid copy happens first.
			dbUtils.saveAll(groupBeanList);
			statue = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statue;
	}

	/**
	 * 从数据库中获取群列表
	 * 
	 * @return List<GroupBean>
	 */
	public List<GroupBean> getGroupList(String groupId) {
		List<GroupBean> groupList = new ArrayList<GroupBean>();
		try {
			groupList = dbUtils.findAll(GroupBean.class);
		} catch (Exception e) {
		}
		return groupList;
	}

	/**
	 * 从数据库中获取一个群
	 * 
	 * @param ownUid
	 *            群ID
	 * @return GroupBean
	 */
	public GroupBean getGroup(int ownUid) {
		GroupBean bean = null;
		try {
			// Filters on the groupID column with the int argument; null when nothing matches or
			// the query throws.
			bean = (GroupBean) dbUtils.findFirst(Selector
					.from(GroupBean.class).where("groupID", "=", ownUid));
		} catch (Exception e) {
		}
		return bean;
	}

	/**
	 * 删除群
	 * 
	 * @return 是否成功
	 */
	public boolean deleteGroupByID(GroupBean bean) {
		boolean statue = false;
		try {
			dbUtils.delete(bean);
			statue = true;
		} catch (Exception e) {
		}
		return statue;
	}

	/**
	 * 删除群列表
	 * 
	 * @return 是否成功
	 */
	public boolean deleteGropuList(String groupID) {
		boolean statue = false;
		try {
			// Removes every GroupBean row.
			dbUtils.deleteAll(GroupBean.class);
			statue = true;
		} catch (Exception e) {
		}
		return statue;
	}

	/**
	 * Payment results are saved as-is and read back as a whole table by getBean_PayResultList,
	 * which falls back to an empty list if findAll throws.
	 */
	public boolean insertBean_PayResult(Bean_PayResult item) {
		boolean statue = false;
		try {
			dbUtils.save(item);
			statue = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statue;
	}

	public List<Bean_PayResult> getBean_PayResultList() {
		List<Bean_PayResult> groupList = new ArrayList<Bean_PayResult>();
		try {
			groupList = dbUtils.findAll(Bean_PayResult.class);
		} catch (Exception e) {
		}
		return groupList;
	}

}
