/*
 * Seeds the local greenDAO database with demo profiles on first start, then opens either the main
 * screen or the register screen. onCreate loads up to 100 stored users into userData and passes
 * control to initUserData. initUserData uses those rows to decide whether each of two circle-data
 * requests still has to run. A thread then reads the isLogin flag and starts the next activity.
 * Each successful response becomes UserData, CircleData and VideoData rows, with response row i
 * paired with entry i of the fixed boy or girl arrays. The boy response also seeds a default user,
 * the system-message user, a welcome chat and default filter settings.
 */
package com.norlatec.ss.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.norlatec.ss.R;
import com.norlatec.ss.base.BaseActivity;
import com.norlatec.ss.db.ChatData;
import com.norlatec.ss.db.ChatDataManager;
import com.norlatec.ss.db.CircleData;
import com.norlatec.ss.db.CircleDataManager;
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.db.UserData;
import com.norlatec.ss.db.UserDataManager;
import com.norlatec.ss.db.VideoData;
import com.norlatec.ss.db.VideoDataManager;
import com.norlatec.ss.db.WantSeeData;
import com.norlatec.ss.db.WantSeeDataManager;
import com.norlatec.ss.entity.CircleListRespone;
import com.norlatec.ss.entity.CircleVo;
import com.norlatec.ss.network.BaseObserver;
import com.norlatec.ss.network.RetrofitFactory;
import com.norlatec.ss.network.RxSchedulers;
import com.norlatec.ss.utils.GsonUtil;
import com.norlatec.ss.utils.ImageUtil;
import com.satellite_socialend.greendaodb.UserDataDao;

import java.util.List;

/**
 * 欢迎界面，登录判断
 */
public class WelcomeActivity extends BaseActivity {

    /**
     * Holds at most 100 stored users in ascending Id order, filled in onCreate before initUserData
     * runs. It is read only by the skip checks. Both callbacks declare a local variable of the
     * same name, which hides this field inside the loops.
     */
    private List<UserData> userData;

    //用户签名
    private String[] boySignature = {"身高180，找个聊得来的小姐姐呀", "妹妹在吗有个恋爱想和你谈一下", "找对象的男孩子", "各自努力我们最高处见", "爱交朋友", "叫我托尼老师", "女朋友在哪呢？", "185宅粘人爱健身", "别爱我，没结果~", "陪伴是最长情的告白",
            "以后就叫我靓仔吧！", "一万年太久，只争朝夕", "寸头小哥哥来也", "宁缺毋滥", "我认真过没有好下场"};
    /**
     * The boy arrays are parallel: entry i of boySignature, boyJob, boySchool, boyImgUrl and
     * boyVideoUrl all belong to response row i. Each array holds 15 entries, so the boy response
     * must have at most 15 rows or the loop indexes past their end.
     */
    private String[] boyJob = {"学生", "服务员", "程序员", "销售", "健身教练", "理发师", "学生", "设计师", "公司高管", "学生", "公务员", "老师", "学生", "店老板", "学生"};
    private String[] boySchool = {"深圳大学", "金华职业技术学院", "西安电子科技大学", "东南理工大学", "广州体育学院", "武汉工业职业技术学院", "广西大学", "云南大学", "浙江大学", "湖南农业大学", "桂林电子科技大学",
    "北京师范大学", "中山大学", "宁波大学", "江西财经大学"};
    /**
     * The girl arrays follow the same rule as the boy arrays: index i of each array serves
     * response row i, and there are 15 entries per array.
     */
    private String[] girlSignature = {"喜欢猫呀，有没有小哥哥一起撸猫呀", "只要哥哥长得好，一句在吗我就倒~", "话不投机半句多", "175的高大个在线卑微求恋爱", "是你撩不动的人", "积极又向上",
            "处对象吗小哥哥~", "叫我小可爱！", "我要记住你的样子", "在线等对象出现", "其实我的照片都是P的", "喜欢健身的小伙伴滴滴我啊", "有没有小哥哥带我玩王者啊！",
            "恋爱找我！我超甜~", "颜控、声控，想谈个甜甜的恋爱"};
    private String[] girlJob = {"人事", "学生", "财务", "模特", "采购", "学生", "老师", "文职", "财务", "医生", "学生", "健身教练", "学生", "幼师", "学生"};
    private String[] girlSchool = {"广州城市职业技术学院", "重庆大学", "云南大学", "北京服装学院", "南京大学", "华南科技大学", "湖州师范学院", "合肥学院", "广东金融学院", "广西中医药大学",
    "武汉职业技术学院", "北京体育学院", "重庆文理学院", "上海师范大学", "南开大学"};

    //男数据Url
    private String[] boyImgUrl = {
            "http://image.app.example/15328643806938975.jpg", "http://image.app.example/1532609434521545.jpg",
            "http://image.app.example/15031439386894144.png", "http://image.app.example/15309668910024041.jpg",
            "http://image.app.example/15310360834975432.jpg", "http://image.app.example/15306943298357880.jpg",
            "http://image.app.example/15293800771613573.jpg", "http://image.app.example/15031461035937813.png",
            "http://image.app.example/15285642885387523.jpg", "http://image.app.example/15286981472735025.jpg",
            "http://image.app.example/15246920419682928.jpg", "http://image.app.example/15222217707615052.png",
            "http://image.app.example/1525544563056863.jpg", "http://image.app.example/15251051628142268.jpg",
            "http://image.app.example/15212884586352114.jpg"
    };
    /**
     * Used only for VideoData.videoUrl. boyImgUrl at the same index serves as both the profile
     * photo and the video cover.
     */
    private String[] boyVideoUrl = {
            "http://video.app.example/15328643805694712.mp4", "http://video.app.example/15326094330029868.mp4",
            "http://video.app.example/15031438339391311.mp4", "http://video.app.example/15309668909413186.mp4",
            "http://video.app.example/15310360833942220.mp4", "http://video.app.example/15306943285846622.mp4",
            "http://video.app.example/15293800770974432.mp4", "http://video.app.example/15031461306637904.mp4",
            "http://video.app.example/15285642884721282.mp4", "http://video.app.example/15286981454224200.mp4",
            "http://video.app.example/15246920418285748.mp4", "http://video.app.example/15222217706572251.mp4",
            "http://video.app.example/15255445614866241.mp4", "http://video.app.example/15251051627563126.mp4",
            "http://video.app.example/15212884564857061.mp4"
    };

    //女个人资料Url
    private String[] girlImgUrl = {
            "http://image.app.example/15015796126382688.jpg", "http://image.app.example/15177385412957449.png",
            "http://image.app.example/15209383583886169.jpg", "http://image.app.example/1521204321316145.png",
            "http://image.app.example/15152021881088451.jpg", "http://image.app.example/15127117209027724.jpg",
            "http://image.app.example/15183389826515400.jpg", "http://image.app.example/15117424774209853.jpg",
            "http://image.app.example/15116801742801066.jpg", "http://image.app.example/15121307575896096.jpg",
            "http://image.app.example/15265510010921777.jpg", "http://image.app.example/15217822517924164.jpg",
            "http://image.app.example/15193660769321561.jpg", "http://image.app.example/15046974374093097.png",
            "http://image.app.example/15267959000976140.jpg"
    };

    /**
     * Same role as boyVideoUrl, indexed by the girl response's row position.
     */
    private String[] girlVideoUrl = {
            "http://video.app.example/15015796124774514.mp4", "http://video.app.example/15177385412357649.mp4",
            "http://video.app.example/15209383569892122.mp4", "http://video.app.example/15212043212561224.mp4",
            "http://video.app.example/15152021862825183.mp4", "http://video.app.example/1512711719266934.mp4",
            "http://video.app.example/15183389811919201.mp4", "http://video.app.example/15117424773386380.mp4",
            "http://video.app.example/1511680172364457.mp4", "http://video.app.example/15121307574695143.mp4",
            "http://video.app.example/15265510003872441.mp4", "http://video.app.example/15217822517274451.mp4",
            "http://video.app.example/15193660768746187.mp4", "http://video.app.example/15046974325245784.mp4",
            "http://video.app.example/1526795899466519.mp4"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The stored users must be read before initUserData, because its skip checks scan that
        // list, and an empty table means both requests are sent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        /*
         * 读取本地用户数据
         */
        userData = GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder()
                .offset(0).limit(100).orderAsc(UserDataDao.Properties.Id).list();

        //首次启动app时初始化本地数据
        initUserData();

        // Navigation does not wait for the subscriptions started by initUserData, so their
        // callbacks can still be inserting rows after the next screen has opened.
        new Thread() {
            @Override
            public void run() {
                try {

                    // getBoolean returns the default false when isLogin was never written, so a
                    // fresh install goes to RegisterActivity.
                    if (getRegisterData().getBoolean("isLogin", false)) {
                        //已经登录
                        Intent intent = new Intent(getBaseContext(), MainActivity.class);
                        startActivity(intent);
                        // finish removes the welcome screen, so pressing back from the next screen
                        // does not return here.
                        finish();
                    } else {
                        //未登录
                        Intent intent = new Intent(getBaseContext(), RegisterActivity.class);
                        startActivity(intent);
                        finish();
                    }

                } catch (Exception e) {
                    // An exception while reading the preference or starting an activity is only
                    // printed. No next screen opens in that case, and the welcome screen stays.
                    e.printStackTrace();
                }

            }
        }.start();

    }

    //本地数据库未初始化，首次启动app,初始化目前数据
    private void initUserData() {
        // Each request is checked on its own. The first one ends by storing the system message
        // user 111, and only the second stores users of sex 2. Rows are inserted only inside the
        // success callbacks, so a request that failed runs again on the next launch.
        boolean boysStored = false, girlsStored = false;
        // Example: with an empty table both flags stay false and both requests run. After the
        // first request has succeeded, a row with userId 111 exists, boysStored becomes true, and
        // on the next launch only the second request can run again.
        for (UserData user : userData) {
            boysStored |= user.getUserId() == 111L;
            girlsStored |= user.getSex() == 2;
        }
        // This request differs from the second only in its last argument, 1 here and 2 there. Its
        // rows are paired with the boy arrays.
        if (!boysStored) {

            //加载圈子数据
            RetrofitFactory.getInstance().getCircleData(1, 15, 1)
                    .compose(RxSchedulers.compose(getBaseContext()))
                    .subscribe(new BaseObserver<CircleVo>(getBaseContext()) {
                        @Override
                        protected void onHandleSuccess(Object data) {

                            //Gson解析
                            List<CircleListRespone> respones = GsonUtil.GsonToList(data, CircleListRespone.class);

                            // i is the row's position in the response and the index into every boy
                            // array, so the arrays line up with the server's row order.
                            int i = 0;
                            for (CircleListRespone respone : respones) {
                                //用户数据
                                UserData userData = new UserData();
                                // City, name, sex, userId, age, birth and constellation come from
                                // the server's user object. Photo, introduction, job and school
                                // come from the local arrays at index i.
                                userData.setCity(respone.getUserVo().getCity());
                                //头像使用本地写死的url
                                userData.setHead_photo(boyImgUrl[i]);
                                userData.setIntroduction(boySignature[i]);
                                userData.setJob(boyJob[i]);
                                userData.setName(respone.getUserVo().getNick());
                                userData.setSchool(boySchool[i]);
                                userData.setSex(respone.getUserVo().getSex());
                                userData.setUserId(respone.getUserVo().getUserId());
                                userData.setAge(respone.getUserVo().getAge());
                                userData.setBirth(respone.getUserVo().getBirth());
                                userData.setConstellation(respone.getUserVo().getConstellation());

                                //用户圈子数据
                                CircleData circleData = new CircleData();
                                // The circle post keeps the server's face image as its head photo,
                                // unlike the user row, which uses boyImgUrl[i]. Its photo is the
                                // first resource URL, or an empty string when the resource list is
                                // empty, so get(0) is never called on an empty list.
                                circleData.setCircleId(respone.getCircleVo().getId());
                                circleData.setUserId(respone.getUserVo().getUserId());
                                circleData.setContent(respone.getCircleVo().getContent());
                                circleData.setHead_photo(respone.getUserVo().getFace());
                                circleData.setName(respone.getUserVo().getNick());
                                //取第一张图片
                                circleData.setPhoto(respone.getCircleResourceVos().isEmpty() ? "" : respone.getCircleResourceVos().get(0).getUrl());
                                circleData.setTime(respone.getCircleVo().getTimeStr());
                                circleData.setIsLike(false);

                                //用户视频数据
                                VideoData videoData = new VideoData();
                                // The video row is linked to its user only by userId and name. Its
                                // cover is the same boyImgUrl[i] that the profile uses as its
                                // photo.
                                videoData.setUserId(respone.getUserVo().getUserId());
                                videoData.setName(respone.getUserVo().getNick());
                                videoData.setImgUrl(boyImgUrl[i]);
                                videoData.setVideoUrl(boyVideoUrl[i]);
                                videoData.setIsLike(false);

                                // Rows are inserted one entry at a time, so rows written before an
                                // exception remain. User 111 is written only after the loop, so a
                                // failure here makes the next launch send this request again.
                                UserDataManager.getINSTANCE().insert(userData);
                                CircleDataManager.getINSTANCE().insert(circleData);
                                VideoDataManager.getINSTANCE().insert(videoData);

                                i++;
                            }

                            //默认用户数据

                            UserData sysUserData = new UserData();
                            // 13352922016 is the id shared by the default user, the welcome chat's
                            // sender, the default video and the filter row below. Changing it
                            // means changing all four places.
                            sysUserData.setUserId(13352922016L);
                            sysUserData.setName("嘿哈");
                            sysUserData.setHead_photo("http://image.app.example/15330303190864977.jpg");
                            sysUserData.setSex((byte) 1);
                            sysUserData.setAge(23);
                            sysUserData.setBirth(846124728000L);
                            sysUserData.setConstellation("天蝎座");
                            sysUserData.setSchool("财经");
                            sysUserData.setJob("测试");
                            sysUserData.setIntroduction("嘿哈，哈嘿");
                            sysUserData.setCity("上海");
                            UserDataManager.getINSTANCE().insert(sysUserData);


                            //系统消息用户
                            UserData newUserData = new UserData();
                            // The startup check looks for this userId 111 row, so it has to be
                            // inserted after the loop. Inserting it earlier would mark the boy
                            // data as stored even when the loop did not finish.
                            newUserData.setUserId(111L);
                            newUserData.setName("系统消息");
                            //res to uri
                            newUserData.setHead_photo(ImageUtil.imageTranslateUri(getBaseContext(), R.drawable.sys_msg));
                            newUserData.setSex((byte) 1);
                            newUserData.setAge(23);
                            newUserData.setBirth(846124728000L);
                            newUserData.setConstellation("天蝎座");
                            newUserData.setSchool("");
                            newUserData.setJob("");
                            newUserData.setIntroduction("");
                            newUserData.setCity("");
                            UserDataManager.getINSTANCE().insert(newUserData);


                            //初始化聊天数据
                            ChatData chatData = new ChatData();
                            // The chat runs from the default user to user 111, and its recipient
                            // name and drawable URI match the system-message row just inserted.
                            chatData.setUserId(13352922016L);
                            chatData.setUserHeadPhoto("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1571894658045&di=b3e813fc7c93d3361970f0826efc1be4&imgtype=0&src=http%3A%2F%2Fpic3.zhimg.com%2F50%2Fv2-dae702738ed0a8aa674e5d68d6eaf7e0_hd.jpg");
                            chatData.setToUserId(111L);
                            chatData.setToUserHeadPhoto(ImageUtil.imageTranslateUri(getBaseContext(), R.drawable.sys_msg));
                            chatData.setToUserName("系统消息");
                            chatData.setContent("“欢迎你，有问题请在这里回复”");
                            chatData.setImgUrl("");
                            chatData.setIsSend(false); //收到的消息一直为false
                            chatData.setMessageType(1);
                            // No image or voice is attached: imgUrl and voicePath are empty
                            // strings and voiceTime is zero.
                            chatData.setVoicePath("");
                            chatData.setVoiceTime(0L);
                            ChatDataManager.getINSTANCE().insert(chatData);

                            //默认用户的视频
                            VideoData sysVideoData = new VideoData();
                            // The default user's video reuses that user's profile photo URL as its
                            // cover.
                            sysVideoData.setUserId(13352922016L);
                            sysVideoData.setName("嘿哈");
                            sysVideoData.setImgUrl("http://image.app.example/15330303190864977.jpg");
                            sysVideoData.setVideoUrl("http://video.app.example/15330303189718833.mp4");
                            sysVideoData.setIsLike(false);
                            VideoDataManager.getINSTANCE().insert(sysVideoData);

                            //想看筛选的默认条件存入数据库
                            WantSeeData wantSeeData = new WantSeeData();
                            // The filter row is keyed to the same default user: distance 30,
                            // sex_index 2, ages 20 through 28, with isOpen on.
                            wantSeeData.setUserId(13352922016L);
                            wantSeeData.setDistance(30);
                            wantSeeData.setSex_index(2);
                            wantSeeData.setMinAge(20);
                            wantSeeData.setMaxAge(28);
                            wantSeeData.setIsOpen(true);
                            WantSeeDataManager.getINSTANCE().insert(wantSeeData);

                        }
                    });
        }
        // This runs independently of the first request. Its skip test only asks whether any stored
        // row has sex 2, so one such row from any source stops this request.
        if (!girlsStored) {

            //加载圈子数据
            RetrofitFactory.getInstance().getCircleData(1, 15, 2)
                    .compose(RxSchedulers.compose(getBaseContext()))
                    .subscribe(new BaseObserver<CircleVo>(getBaseContext()) {
                        @Override
                        protected void onHandleSuccess(Object data) {

                            //Gson解析
                            List<CircleListRespone> respones = GsonUtil.GsonToList(data, CircleListRespone.class);

                            // Same indexing rule as the boy loop, but into the girl arrays, so the
                            // response must have at most 15 rows.
                            int i = 0;
                            for (CircleListRespone respone : respones) {
                                //用户数据
                                UserData userData = new UserData();
                                // Server fields and local array fields are split the same way as
                                // in the boy loop, with girlImgUrl[i] as both the profile photo
                                // and the video cover.
                                userData.setCity(respone.getUserVo().getCity());
                                //头像使用本地写死的url
                                userData.setHead_photo(girlImgUrl[i]);
                                userData.setIntroduction(girlSignature[i]);
                                userData.setJob(girlJob[i]);
                                userData.setName(respone.getUserVo().getNick());
                                userData.setSchool(girlSchool[i]);
                                userData.setSex(respone.getUserVo().getSex());
                                userData.setUserId(respone.getUserVo().getUserId());
                                userData.setAge(respone.getUserVo().getAge());
                                userData.setBirth(respone.getUserVo().getBirth());
                                userData.setConstellation(respone.getUserVo().getConstellation());

                                //用户圈子数据
                                CircleData circleData = new CircleData();
                                circleData.setCircleId(respone.getCircleVo().getId());
                                circleData.setUserId(respone.getUserVo().getUserId());
                                circleData.setContent(respone.getCircleVo().getContent());
                                circleData.setHead_photo(respone.getUserVo().getFace());
                                circleData.setName(respone.getUserVo().getNick());
                                //取第一张图片
                                circleData.setPhoto(respone.getCircleResourceVos().isEmpty() ? "" : respone.getCircleResourceVos().get(0).getUrl());
                                circleData.setTime(respone.getCircleVo().getTimeStr());
                                circleData.setIsLike(false);

                                //用户视频数据
                                VideoData videoData = new VideoData();
                                videoData.setUserId(respone.getUserVo().getUserId());
                                videoData.setName(respone.getUserVo().getNick());
                                videoData.setImgUrl(girlImgUrl[i]);
                                videoData.setVideoUrl(girlVideoUrl[i]);
                                videoData.setIsLike(false);

                                // Unlike the boy callback, this one inserts only the three rows
                                // per response entry and adds no default users, chat or filter. A
                                // failure part-way leaves earlier rows stored.
                                UserDataManager.getINSTANCE().insert(userData);
                                CircleDataManager.getINSTANCE().insert(circleData);
                                VideoDataManager.getINSTANCE().insert(videoData);

                                i++;
                            }
                        }
                    });

        }
    }

    /*
     * 读取登录状态配置
     */
    private SharedPreferences getRegisterData() {
        // A private-mode preferences file that the navigation thread reads for isLogin. Any code
        // that sets the flag must use this same file name, or this check will not see it.
        return getSharedPreferences("77login_state", MODE_PRIVATE);
    }

}
