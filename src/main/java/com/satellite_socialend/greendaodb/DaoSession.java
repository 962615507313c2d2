/*
 * Groups the five DAOs into one session over a shared database. The constructor copies each DAO
 * config from the master's map, gives the copy an identity scope of the requested type, builds the
 * DAO on that copy, and registers the DAO under its entity class so generic session calls reach
 * the right table. clear() empties all five caches together, and the getters return the DAOs built
 * in the constructor.
 */
package com.satellite_socialend.greendaodb;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.norlatec.ss.db.ChatData;
import com.norlatec.ss.db.UserData;
import com.norlatec.ss.db.CircleData;
import com.norlatec.ss.db.VideoData;
import com.norlatec.ss.db.WantSeeData;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chatDataDaoConfig;
    private final DaoConfig userDataDaoConfig;
    private final DaoConfig circleDataDaoConfig;
    private final DaoConfig videoDataDaoConfig;
    private final DaoConfig wantSeeDataDaoConfig;

    private final ChatDataDao chatDataDao;
    private final UserDataDao userDataDao;
    private final CircleDataDao circleDataDao;
    private final VideoDataDao videoDataDao;
    private final WantSeeDataDao wantSeeDataDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built on the same
        // map. If the map lacked this class, get would return null and clone would throw, so the
        // map is expected to come from DaoMaster, which registers all five.
        chatDataDaoConfig = daoConfigMap.get(ChatDataDao.class).clone();
        chatDataDaoConfig.initIdentityScope(type);

        userDataDaoConfig = daoConfigMap.get(UserDataDao.class).clone();
        userDataDaoConfig.initIdentityScope(type);

        circleDataDaoConfig = daoConfigMap.get(CircleDataDao.class).clone();
        circleDataDaoConfig.initIdentityScope(type);

        videoDataDaoConfig = daoConfigMap.get(VideoDataDao.class).clone();
        videoDataDaoConfig.initIdentityScope(type);

        wantSeeDataDaoConfig = daoConfigMap.get(WantSeeDataDao.class).clone();
        wantSeeDataDaoConfig.initIdentityScope(type);

        // Each DAO is built after its config has a scope, so it starts with the cache this session
        // set up.
        chatDataDao = new ChatDataDao(chatDataDaoConfig, this);
        userDataDao = new UserDataDao(userDataDaoConfig, this);
        circleDataDao = new CircleDataDao(circleDataDaoConfig, this);
        videoDataDao = new VideoDataDao(videoDataDaoConfig, this);
        wantSeeDataDao = new WantSeeDataDao(wantSeeDataDaoConfig, this);

        // Keys are entity classes, so a call that receives only an entity finds its DAO from that
        // entity's class.
        registerDao(ChatData.class, chatDataDao);
        registerDao(UserData.class, userDataDao);
        registerDao(CircleData.class, circleDataDao);
        registerDao(VideoData.class, videoDataDao);
        registerDao(WantSeeData.class, wantSeeDataDao);
    }
    
    /**
     * After clearing, loading a key seen before builds a new object instead of returning the
     * cached one; objects already handed out are left as they are.
     */
    public void clear() {
        chatDataDaoConfig.clearIdentityScope();
        userDataDaoConfig.clearIdentityScope();
        circleDataDaoConfig.clearIdentityScope();
        videoDataDaoConfig.clearIdentityScope();
        wantSeeDataDaoConfig.clearIdentityScope();
    }

    public ChatDataDao getChatDataDao() {
        return chatDataDao;
    }

    public UserDataDao getUserDataDao() {
        return userDataDao;
    }

    public CircleDataDao getCircleDataDao() {
        return circleDataDao;
    }

    public VideoDataDao getVideoDataDao() {
        return videoDataDao;
    }

    public WantSeeDataDao getWantSeeDataDao() {
        return wantSeeDataDao;
    }
}
