/*
 * Builds one instance of each DAO for a session. Each DaoConfig from the master's map is cloned,
 * given this session's identity scope and handed to a new DAO. Each DAO is then registered against
 * its entity class so that generic session calls can reach it. The getters return these same
 * instances for the life of the session.
 */
package com.renrenia.czg.database.greendao;

import com.renrenia.czg.database.entity.ApiVersionEntity;
import com.renrenia.czg.database.entity.CancelReasonEntity;
import com.renrenia.czg.database.entity.KeyValueEntity;
import com.renrenia.czg.database.entity.RefundReasonEntity;
import com.renrenia.czg.database.entity.SendComEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class AppDaoSession extends AbstractDaoSession {

    private final DaoConfig apiVersionConfig;
    private final DaoConfig cancelReasonConfig;
    private final DaoConfig refundReasonConfig;
    private final DaoConfig sendComConfig;
    private final DaoConfig userConfig;

    private final ApiVersionEntityDao apiVersionDao;
    private final CancelReasonEntityDao cancelReasonDao;
    private final RefundReasonEntityDao refundReasonDao;
    private final SendComEntityDao sendComDao;
    private final UserEntityDao userDao;

    public AppDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's shared config untouched, so the identity scope set next
        // belongs to this session alone. A DAO class the master never registered gives null here,
        // and the clone call then throws.
        apiVersionConfig = daoConfigMap.get(ApiVersionEntityDao.class).clone();
        apiVersionConfig.initIdentityScope(type);

        cancelReasonConfig = daoConfigMap.get(CancelReasonEntityDao.class).clone();
        cancelReasonConfig.initIdentityScope(type);

        refundReasonConfig = daoConfigMap.get(RefundReasonEntityDao.class).clone();
        refundReasonConfig.initIdentityScope(type);

        sendComConfig = daoConfigMap.get(SendComEntityDao.class).clone();
        sendComConfig.initIdentityScope(type);

        userConfig = daoConfigMap.get(UserEntityDao.class).clone();
        userConfig.initIdentityScope(type);

        // Each DAO is constructed from its already scoped config and this session.
        apiVersionDao = new ApiVersionEntityDao(apiVersionConfig, this);
        cancelReasonDao = new CancelReasonEntityDao(cancelReasonConfig, this);
        refundReasonDao = new RefundReasonEntityDao(refundReasonConfig, this);
        sendComDao = new SendComEntityDao(sendComConfig, this);
        userDao = new UserEntityDao(userConfig, this);

        registerDao(ApiVersionEntity.class, apiVersionDao);
        registerDao(CancelReasonEntity.class, cancelReasonDao);
        registerDao(RefundReasonEntity.class, refundReasonDao);
        registerDao(SendComEntity.class, sendComDao);
        // UserEntityDao stores KeyValueEntity rows, so KeyValueEntity is the class under which
        // generic session calls such as insert or load reach the USER_ENTITY table.
        registerDao(KeyValueEntity.class, userDao);
    }

    /**
     * Each getter returns the instance created in the constructor, so repeated calls share one DAO
     * and its identity scope.
     */
    public ApiVersionEntityDao getApiVersionEntityDao() {
        return apiVersionDao;
    }

    public CancelReasonEntityDao getCancelReasonEntityDao() {
        return cancelReasonDao;
    }

    public RefundReasonEntityDao getRefundReasonEntityDao() {
        return refundReasonDao;
    }

    public SendComEntityDao getSendComEntityDao() {
        return sendComDao;
    }

    public UserEntityDao getUserEntityDao() {
        return userDao;
    }

}
