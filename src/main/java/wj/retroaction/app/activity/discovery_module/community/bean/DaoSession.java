/*
 * Keeps one DAO for DB_HuoDongItem over one Database. The constructor copies that DAO's config
 * from the map, gives the copy an identity scope of the given type, builds the DAO on it and
 * registers it by entity class. clear() empties that scope.
 */
package wj.retroaction.app.activity.discovery_module.community.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 活动详情表的管理类
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig dB_HuoDongItemDaoConfig;

    private final DB_HuoDongItemDao dB_HuoDongItemDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that the scope set next belongs to this session alone. A map
        // with no entry for this DAO makes get() return null, and clone() then throws
        // NullPointerException.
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
