/*
 * Holds the server endpoints as constants, each written as a full absolute URL. The main-host
 * entries repeat BASE_URL's host instead of being built from it, so a host change has to touch
 * every one of them. RetrofitClient uses BASE_URL as its Retrofit base. When the yuejiajia.server
 * system property is set, the client rewrites the scheme, host and port of every request it sends
 * and keeps the path and query.
 */
package com.example.link.yuejiajia.api;

/**
 * 接口地址
 */

public class ApiUrls {

    /**
     * 服务器域名
     */
    public static final String BASE_URL = "https://www.portal.example/";

    /**
     * Home data comes from Index/index, and INDEX_GET_LOCK and INDEX_OPEN_DOOR below use the same
     * Index controller.
     */
    public static final String INDEX_INDEX = "https://www.portal.example/api/Index/index";//广告和通知

    public static final String NOTICE_INDEX = "https://www.portal.example/api/Notice/index";//通告列表（最新通告）

    public static final String TRADE_INDEX = "https://www.portal.example/api/Trade/index";//二手交易
    /**
     * 支付接口
     */
    public static final String PAYMENT_PAY_ORDER = "https://www.portal.example/api/payment/payOrder";//统一下单接口
    /**
     * 上传图片
     */
    public static final String COMMON_UPLOADS = "https://www.portal.example/api/Common/uploads";//批量上传图片


    //    #########  报修模块
    public static final String REPAIR_UPLOAD = "https://www.portal.example/api/Repair/upload";//提交维修

    /**
     * Repair records are read from the Maintain controller, while submitting, listing one's own
     * repairs and revoking all go to Repair.
     */
    public static final String MAINTAIN_INDEX = "https://www.portal.example/api/Maintain/index";//查询维修记录

    public static final String CONTACT_INDEX = "https://www.portal.example/api/Contact/index";//联系我们

    /**
     * Posting counterpart of CONTACT_INDEX on the same Contact controller.
     */
    public static final String CONTACT_ADD = "https://www.portal.example/api/Contact/add";

    public static final String REPAIR_ADD = "https://www.portal.example/api/Repair/add";//报修提交

    public static final String REPAIR_MY = "https://www.portal.example/api/Repair/myRepqir";//我的

//    #############   快递模块
    public static final String EXPRESS_INDEX = "https://www.portal.example/api/Express/index";//快递记录

    public static final String NEIGHBOR_INDEX = "https://www.portal.example/api/Neighbor/index";//邻居圈

    public static final String USER_SEL_FLATS = "https://www.portal.example/api/User/selFlats";//小区

    /**
     * Login goes through the same shared client as every other call, so it also carries a token
     * header, which is sent empty when none is stored yet.
     */
    public static final String USER_LOGIN = "https://www.portal.example/api/User/login";//登陆

    public static final String USER_SEARCH_FLAT = "https://www.portal.example/api/User/searchFla";//社区

    public static final String USER_REGISTER = "https://www.portal.example/api/User/register";//注册

    /**
     * Neighbor-circle endpoints include this publish call, the comment list and comment add, like,
     * delete, own posts and detail.
     */
    public static final String NEIGHBOR_ADD = "https://www.portal.example/api/Neighbor/add";//邻居圈发表接口

    public static final String COMMENT_GET = "https://www.portal.example/api/Comment/getComment";//邻居圈评论列表

    public static final String COMMENT_ADD = "https://www.portal.example/api/Comment/add";//邻居圈评论发表接口

    public static final String NEIGHBOR_FABULOUS = "https://www.portal.example/api/Neighbor/fabulous";//邻居圈点赞

    public static final String USER_PERFECT_INFO = "https://www.portal.example/api/User/perfectInfo";//完善信息接口

    public static final String USER_PERSONAL_DATA = "https://www.portal.example/api/User/personalData";//个人资料

    public static final String ACCESS_MY_ACCESS = "https://www.portal.example/api/Access/myAccess";//单元门禁卡

    public static final String INDEX_GET_LOCK = "https://www.portal.example/api/Index/getLock";//获取门禁卡

    public static final String INDEX_OPEN_DOOR = "https://www.portal.example/api/Index/openDoor";//开锁

    public static final String PROBLEM_ADD = "https://www.portal.example/api/Problem/add";//意见反馈

    /**
     * Single-image counterpart of COMMON_UPLOADS; the two paths differ only by the trailing s.
     */
    public static final String COMMON_UPLOAD = "https://www.portal.example/api/Common/upload";//上传图片

    public static final String USER_UPDATE_PASS = "https://www.portal.example/api/User/updatepass";//修改密码

    public static final String NEIGHBOR_DEL = "https://www.portal.example/api/Neighbor/del";//删除动态

    public static final String SMS_SEND = "https://www.portal.example/api/sms/send";///发送短信

    /**
     * The path segment here is lower-case access, while ACCESS_ADD and ACCESS_MY_ACCESS use
     * Access, and URL paths are sent exactly as written.
     */
    public static final String ACCESS_INDEX = "https://www.portal.example/api/access/index";//门禁卡记录

    public static final String ACCESS_ADD = "https://www.portal.example/api/Access/add";//门禁卡申请

    public static final String NEIGHBOR_GET_STAR = "https://www.portal.example/api/neighbor/getStar";//我的动态

    public static final String REPAIR_REVOKE = "https://www.portal.example/api/Repair/revoke";//撤单

    /**
     * Unlike its neighbours, this path sits under index rather than api.
     */
    public static final String NOTICE_DETAIL = "https://www.portal.example/index/notice/detail";//通知

    public static final String USER_NOTICE_INDEX = "https://www.portal.example/api/user_notice/index";//消息

    public static final String NEIGHBOR_GET_DETAIL = "https://www.portal.example/api/neighbor/getDetail";//动态详情

    public static final String USER_NOTICE_DELETE = "https://www.portal.example/api/user_notice/delete";//删除通知

    public static final String USER_SUBMIT_CHECK = "https://www.portal.example//api/user/submitCheck";//提交审核

    public static final String COMMON_VERSION = "https://www.portal.example//api/common/version";//app版本号获取

    public static final String COMMON_FEEDBACK = "https://www.portal.example//api/common/feedback";//轻客反馈

    public static final String COMMON_SHARE = "https://www.portal.example//api/common/share";//分享


    /**
     * Separate host from BASE_URL. API_VERSION and GROWUP_PATH have no leading slash, so they join
     * cleanly only after a base that ends in one, as this one does.
     */
    public static final String ALPHA_API_BASE_URL = "https://alpha.api2.service.example/";

    /**
     * api版本
     */
    public static final String API_VERSION = "v2.0/";

    /**
     * 图片等资源域名
     */
    public static final String RESOURCE_BASE_URL = "http://test.resource.service.example/";

    /**
     * qq获取用户信息及openid url
     */
    public static final String QQ_ME_URL = "https://graph.qq.com/oauth2.0/me";

    /**
     * 应用更新接口
     */
    public static final String GROWUP_PATH = "android/2.0.1/growup";


    /**
     * 商品详情
     */
    public static final String PRODUCT_DETAIL_URL = "http://m.service.example/home/productDetails.html?type_id=";
}
