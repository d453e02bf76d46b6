/*
 * Builds one greenDAO session around a single DAO for DB_HuoDongItem. The constructor clones that
 * DAO's shared config, gives the copy this session's identity scope, and registers the DAO under
 * its entity class. clear() empties only this session's identity scope.
 */
package wj.retroaction.activity.app.discovery_module.community.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 管理所有的 DAO 对象。
 * Master object to work with all your DAO objects.<br />
 * Available DAOs:<br />
 * - dB_HuoDongItemDao<br />
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig dB_HuoDongItemDaoConfig;

    private final DB_HuoDongItemDao dB_HuoDongItemDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope and clear from touching the shared config in the map. If
        // the map has no entry for DB_HuoDongItemDao, get returns null and this line throws.
        dB_HuoDongItemDaoConfig = daoConfigMap.get(DB_HuoDongItemDao.class).clone();
        dB_HuoDongItemDaoConfig.initIdentityScope(type);

        dB_HuoDongItemDao = new DB_HuoDongItemDao(dB_HuoDongItemDaoConfig, this);

        registerDao(DB_HuoDongItem.class, dB_HuoDongItemDao);
    }

    public void clear() {
        dB_HuoDongItemDaoConfig.clearIdentityScope();
    }

    public DB_HuoDongItemDao getDB_HuoDongItemDao() {
        return dB_HuoDongItemDao;
    }

}
