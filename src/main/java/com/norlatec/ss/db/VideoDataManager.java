/*
 * A lazily created singleton that writes video rows. Each insert goes through the DaoSession owned
 * by GreenDaoManager, which opens the database on its first use.
 */
package com.norlatec.ss.db;

import com.satellite_socialend.greendaodb.DaoSession;
import com.satellite_socialend.greendaodb.VideoDataDao;

public class VideoDataManager {
    private static volatile VideoDataManager INSTANCE = null;


    /**
     * 获取VideoDataManager对象实例
     *
     * @return VideoDataManager
     */
    public static VideoDataManager getINSTANCE() {

        // 双重校验锁，单例
        if (INSTANCE == null) {
            // The inner null check guards against a thread that passed the outer check while
            // another was constructing.
            synchronized (VideoDataManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new VideoDataManager();
                }
            }
        }

        return INSTANCE;
    }

    //插入视频数据
    public void insert(VideoData videoData) {
        DaoSession daoSession = GreenDaoManager.getINSTANCE().getDaoSession();
        VideoDataDao videoDataDao = daoSession.getVideoDataDao();
        videoDataDao.insert(videoData);
    }
}
