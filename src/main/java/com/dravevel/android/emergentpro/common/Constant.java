/*
 * Central constants: resource type codes, the version-check endpoint, server URLs built from a
 * root value read from SplashActivity.propertiesmap, paths to HTML pages bundled in the app's
 * assets, and key strings for saved searches and filters. Static fields are initialized in textual
 * order when the class is first used, so each derived URL concatenates fields declared above it.
 * Apart from the first few, the fields are not final, but reassigning a base later leaves strings
 * already built from it unchanged.
 */
package com.dravevel.android.emergentpro.common;

import com.dravevel.android.emergentpro.splash.SplashActivity;

public class Constant {
    /**
     * 资源类型
     * 1	景点
     * 2	酒店
     * 3	行业
     * 4	车辆
     */
    public final static byte TYPE_SCENIC = 1;
    /**
     * Stored as byte; the values run from 1 to 4 in the order listed in the comment above.
     */
    public final static byte TYPE_HOTEL = 2;
    public final static byte TYPE_AGENCY = 3;
    public final static byte TYPE_BUS = 4;

    // 版本检查    APPID   VERSION_URL
    public final static String APPID = "YOUR_APP_ID";
    /**
     * Endpoint that TabMainActivity queries with Method=AppVersion.
     */
    public final static String VERSION_URL = "http://app.vendor.example/appserives/Services.aspx";


    /**
     * Read once during class initialization, so the map must already hold "rootRUL" before
     * Constant is first touched; entries added later are never seen here.
     */
    public static String IMAGEURL2 = SplashActivity.propertiesmap.get("rootRUL");
    /**
     * For a root value X, IMAGEURL is "X/", and IMAGEURL3 below is "X/emergency/".
     */
    public static String IMAGEURL = IMAGEURL2 + "/";
    public static String IMAGEURL3 = IMAGEURL + "emergency/";

    /**
     * 网络请求通用链接
     */
    public static String REQUESTURL4 = IMAGEURL + "rest/appthree?format=json&method=";
    /**
     * Same pattern as REQUESTURL4, but under the emergency path; the list methods further down,
     * such as "cartebycode.list", are appended to it.
     */
    public static String REQUESTURL1 = IMAGEURL3 + "rest/app?format=json&method=";
    /**
     * Carries no query string, so users such as VEDIOLISTURL add their own path and parameters.
     */
    public static String REQUESTURL3 = IMAGEURL3 + "rest/";
    public static String HTMLREQUESTURL = "file:///android_asset/web/";


    /**
     * 登录  插入手机号和MAC地址
     */
    public static String LOGINWITHMAC = REQUESTURL4 + "loginToMAC";
    public static String LOGINWITHPHONEANDMAC = REQUESTURL4 + "registerToPhone";
    /**
     * 首页前部分数据链接
     */
    public static String REQUESTHTMLDATA = IMAGEURL + "rest/appPhone?format=json";
    public static String REQUESTSTATINFO = IMAGEURL + "rest/appthree?format=json";
    public static String REQUESTPROTECT = IMAGEURL + "rest/appthree?method=cityEnviprotect&format=json";
    public static String REQUESTYEARCOMMING = IMAGEURL + "rest/appPhone?format=json";
    public static String REQUESTSCENERYREAL = IMAGEURL + "rest/appPhone?method=sceneryReal&format=json";
    public static String REQUESTHISTORY = IMAGEURL + "rest/appPhone?method=history&format=json";
    public static String REQUESTONEHOUR = IMAGEURL + "rest/appPhone?method=realTime";
    public static String REQUESTSCENERYONEHOUR = IMAGEURL + "rest/appPhone?method=todayReal&format=json";

    /**
     * html加载链接
     */
    public static String HTMLHOTELURL = HTMLREQUESTURL + "resourceStatInfo.html?type=1";
    public static String HTMLAGENCYURL = HTMLREQUESTURL + "resourceStatInfo.html?type=2";
    public static String HTMLSCENERYURL = HTMLREQUESTURL + "resourceStatInfo.html?type=3";
    public static String HTMLLEADERURL = HTMLREQUESTURL + "resourceStatInfo.html?type=4";
    public static String HTMLGUIDEURL = HTMLREQUESTURL + "resourceStatInfo.html?type=5";
    public static String HTMLPROTECTURL = HTMLREQUESTURL + "ProtectInfo.html";
    public static String HTMLREALPARKURL = HTMLREQUESTURL + "ParkInfo.html";
    public static String HTMLREALTICKETURL = HTMLREQUESTURL + "TicketInfo.html";


    /**
     * 数据更多加载链接
     */
    public static String SCENICURL = REQUESTURL4 + "sceneryAll";
    public static String AGENCYURL = REQUESTURL4 + "travelAll";
    public static String HOTELURL = REQUESTURL4 + "hotelAll";
    public static String GUIDEURL = REQUESTURL4 + "guideAll";
    public static String LEADERURL = REQUESTURL4 + "leaderAll";
    public static String BUSURL = REQUESTURL4 + "busAll";
    public static String BUSCOUNTURL = REQUESTURL4 + "totalRunBus";
    public static String BUSLOCUSURL = REQUESTURL4 + "busLocus";
    public static String TOURTEAMDETAILURL = REQUESTURL4 + "tourDetail";
    public static String SCENICDETAILURL = REQUESTURL4 + "sceneryDetail";


    /**
     * 资源类型查询
     */
    public static String HOTELSELECTURL = REQUESTURL4 + "hotelType";
    public static String AGENCYSELECTURL = REQUESTURL4 + "travelType";
    public static String SCENERYSELECTURL = REQUESTURL4 + "sceneryType";
    public static String LEADERSELECTURL = REQUESTURL4 + "leaderType";
    public static String GUIDESELECTURL = REQUESTURL4 + "guideType";

    /**
     * 旅游团队
     */
    public static String TOURTEAMURL = REQUESTURL4 + "toursAll";
    /**
     * 出行天气
     */
    public static String WEATHERCITYURL = REQUESTURL4 + "queryCity";
    public static String WEATHERSCENICURL = REQUESTURL4 + "hotSenery";
    /**
     * The whole suffix, including "appScency/hotScencyList?", follows "method=", so it becomes
     * part of that parameter's value.
     */
    public static String HOTSCENCRYURL = REQUESTURL4 + "appScency/hotScencyList?";

    //历史天气查询
    public static String SEARCHSCENICWEATHERURL = REQUESTURL4 + "sceneryWeather";
    public static String SEARCHCITYWEATHERURL = REQUESTURL4 + "cityWeather";

    /**
     * 首页信息链接
     */
    public static String INDEXINFOURL = REQUESTURL4 + "sceneryHomePhoto";


    /**
     * 上传图片链接
     */

    public static String UPLOADIMAGE = IMAGEURL + "rest/uploadthr";
    /**
     * Kept as a String so it can be passed straight in as a request parameter.
     */
    public static String PAGESIZE = "10";

    /**
     * 上传紧急事务
     */
    public static String UPLOADMESSAGE = REQUESTURL4 + "appEmergency";
    /**
     * 查询最新消息
     */
    public static String MESSAGELISTURL = REQUESTURL4 + "emerAll";
    /**
     * 查询通讯录
     */
    public static String ADRESSURL = REQUESTURL4 + "emerContacts";
    /**
     * 景区实名制流量查询
     */
    public static String HTMLREALNUMURL = HTMLREQUESTURL + "scenicreal.html?resourcecode=";

    /**
     * html实名制界面
     */
    public static String HTMLREALPERSONURL = HTMLREQUESTURL + "realnumber.html";
    /**
     * HTML获取关于界面
     */
    public static String HTMLABOUTURL = HTMLREQUESTURL + "about.html";

    public static String HTMLSURVEYBUSINESSURL = HTMLREQUESTURL + "Operator.html";


    //视频连接的列表
    public static String VEDIOLISTURL = REQUESTURL3 + "appthreeother?method=scenicMonitorPlay.list&format=json";
    //视频
    public static String VEDIOURLLISTURL = REQUESTURL4 + "monitors";


    /**
     * 景区舆情链接
     */
    public static String SCENICNEWSURL = REQUESTURL1 + "cartebycode.list";
    public static String NEWSDATEURL = REQUESTURL1 + "cartedate.list";
    public static String NEWSTOPICURL = REQUESTURL1 + "scenicTopic.list";
    public static String NEWSCITYURL = REQUESTURL1 + "citystatesic.list";

    /**
     * 按城市统计
     */
    public static String CITYSTATEURL = REQUESTURL4 + "countByCity";


    /**
     * 景区舆情页链接
     */
    public static String SCENICTYPEURL = REQUESTURL1 + "scenictype.list";

    public static String JOURNEYSCENICURL = REQUESTURL1 + "toursScenic.list";
    public static String CARTEANALYZEURL = REQUESTURL1 + "carteAnalyze.list";


    /**
     * Spelled out in full, yet it equals IMAGEURL3 + "rest/appRes?method=resources", so it shares
     * the emergency prefix.
     */
    public static String RESOURCEURL = IMAGEURL + "emergency/rest/appRes?method=resources";


    /**
     * 获取资源保存到历史搜索的数据的key值
     */
    public static String SEARCH4SCENERYMAP = "map_scenery_keys";
    public static String SEARCH4HOTELMAP = "map_hotel_keys";
    public static String SEARCH4AGENCYMAP = "map_agency_keys";
    public static String SEARCH4BUSMAP = "map_bus_keys";
    public static String SEARCH4BUS = "bus_keys";


    public static String SEARCH4SCENERY = "scenery_keys";
    public static String SEARCH4HOTEL = "hotel_keys";
    public static String SEARCH4AGENCY = "agency_keys";
    public static String SEARCH4LEADER = "leader_keys";
    public static String SEARCH4GUIDE = "guide_keys";
    public static String SEARCH4TOURTEAM = "tour_team_keys";
    public static String SEARCH4WEATHER = "weather_scenic_keys";
    public static String SEARCH4SENICWEATHER = "weather_scenic_history_keys";
    public static String SEARCH4VEDIO = "vedio_keys";


    /**
     * 保存各个界面的筛选数据的key值
     */
    public static String FILTER4SCENERY = "scenery_filter";
    public static String FILTER4HOTEL = "hotel_filter";
    public static String FILTER4LEADER = "leader_filter";
    public static String FILTER4GUIDE = "guide_filter";
    public static String FILTER4AGENCY = "agency_filter";


}
