/*
 * Wraps the greenDAO DAO for DB_HuoDongItem rows: the constructor opens a writable database and a
 * session, and the other methods insert, list or delete rows, filtering by activity id where one
 * is given.
 */
package wj.retroaction.app.activity.discovery_module.community;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import wj.retroaction.app.activity.discovery_module.community.bean.DB_HuoDongItem;
import wj.retroaction.app.activity.discovery_module.community.bean.DB_HuoDongItemDao;
import wj.retroaction.app.activity.discovery_module.community.bean.DaoMaster;
import wj.retroaction.app.activity.discovery_module.community.bean.DaoSession;

public class DBManager {

    private  DB_HuoDongItemDao userDao;
    private SQLiteDatabase db;

    public DBManager(Context context){
        // Each DBManager opens its own helper and session; the database file is created the first
        // time it is opened.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context,"ishangzu-db", null);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        userDao = daoSession.getDB_HuoDongItemDao();
    }

    public void add(DB_HuoDongItem user){
        userDao.insert(user);
    }


    public List<DB_HuoDongItem> findItemAll(){
        return userDao.queryBuilder().build().list();
    }


    public List<DB_HuoDongItem> findItemByActivityId(int  activityId){
        return userDao.queryBuilder().where(DB_HuoDongItemDao.Properties.ActivityId.eq(activityId)).build().list();
    }

    public void deleteItemByActivityId(int  activityId){
        // Loads the matching rows first, then deletes them one by one as entities; if nothing
        // matches, nothing is deleted.
        List<DB_HuoDongItem> userList = userDao.queryBuilder().where(DB_HuoDongItemDao.Properties.ActivityId.eq(activityId)).build().list();
        for(DB_HuoDongItem item:userList){
            userDao.delete(item);
        }
    }


    public void clear(int  activityId){
        List<DB_HuoDongItem> userList = userDao.queryBuilder().where(DB_HuoDongItemDao.Properties.ActivityId.eq(activityId)).build().list();
        for(DB_HuoDongItem item:userList){
            // Removes the same rows as deleteItemByActivityId, but deletes each one through its
            // primary key.
            userDao.deleteByKey(item.getId());
        }
    }

}
