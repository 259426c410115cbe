/*
 * Holds the app's shared constants, grouped into nested interfaces by use: response codes, request
 * types, header names, request parameter keys, extra keys and image-picker keys. Top-level flags,
 * platform names, action names, paging size and service names follow the groups. Interface fields
 * are implicitly public, static and final, and nested interfaces are implicitly static, so every
 * value is read as Constants.Group.NAME. Several groups repeat the same string under different
 * names, and some keys exist in both snake_case and camelCase.
 */
package com.example.link.yuejiajia.util;

/**
 * The members after the nested groups are top-level constants read directly as Constants.NAME.
 */
public interface Constants {

    /**
     * 返回码
     */
    interface ResultCode {

        /**
         * 正常
         */

        int CODE_OK = 200;

        /**
         * 跳转
         */

        int CODE_REDIRECT = 300;

        /**
         * These codes are ints, unlike SUCCESS_CODE below, which is the String "202"; compare each
         * with a value of its own type.
         */
        int CODE_OTHER = 666;

        /**
         * These codes are compared as plain ints, so each must stay distinct from the others in
         * this group.
         */
        int CODE_SPECIAL = 333;
    }

    /**
     * 请求类型
     */
    interface RequestType {

        /**
         * Request types are the numbers 1 to 7 in order, so code that tests a type compares
         * against these exact values.
         */
        int TYPE_1 = 1;

        int TYPE_2 = 2;

        int TYPE_3 = 3;

        int TYPE_4 = 4;

        int TYPE_5 = 5;

        int TYPE_6 = 6;

        int TYPE_7 = 7;

    }


    /**
     * 请求头key值英文
     */
    interface HeaderKeys {

        /**
         * 系统KEY
         */
        String KEY = "key";

        /**
         * 应用标识
         */
        String APP_TAG = "TWAPPTW";

        /**
         * 版本号
         */
        String VERSION = "version";

        /**
         * token
         */
        String TOKEN_HEADER = "token";
    }

    /**
     * 页面占位符中文
     */
    interface Placeholder {

    }

    /**
     * 参数key值英文
     */
    interface ParamKeys {

        /**
         * 邻居圈图片
         */
        String NEIGHBOR_IMAGES = "neighbor_images";

        /**
         * 邻居圈内容
         */
        String NEIGHBOR_CONTENT = "neighbor_content";

        /**
         * 用户id
         */
        String USER_ID = "user_id";

        /**
         * 用户id
         */
        String USER_ID_PLAIN = "userid";

        /**
         * 登录密码
         */
        String PASSWORD = "password";

        /**
         * 订单id
         */
        String ORDER_ID = "orderid";

        /**
         * 支付类型
         */
        String PAY_TYPE = "paytype";

        /**
         * 房间号
         */
        String ROOM = "room";

        /**
         * 用户名
         */
        String USERNAME = "username";

        /**
         * 头像
         */
        String AVATAR = "avatar";

        /**
         * 验证码
         */
        String CAPTCHA = "captcha";

        /**
         * 关键字
         */
        String KEYWORD = "keyword";

        /**
         * 小区ID
         */
        String FLATS_ID = "flats_id";

        /**
         * 小区ID
         */
        String FLATS_ID_CAMEL = "flatsId";

        /**
         * 身份
         */
        String IDENTITY = "Identity";

        /**
         * 小区城市
         */
        String FLATS_CITY = "flats_city";

        /**
         * As with every key here, the string value is what goes out as the parameter name.
         * Renaming the constant leaves requests unchanged, while editing the string changes the
         * name that is sent.
         */
        String ACCESS_NAME = "access_name";

        /**
         * 服务类型
         */
        String PRO_TYPE = "pro_type";

        /**
         * 事件
         */
        String EVENT = "event";

        /**
         * 信息内容
         */
        String PRO_CONTENT = "pro_content";

        /**
         * 联系手机
         */
        String PRO_CONTACT = "pro_contact";

        /**
         * 社区名称
         */
        String FLATS_NAME_KEY = "flats_name";

        /**
         * 手机号
         */
        String MOBILE = "mobile";

        /**
         * 快递公司
         */
        String EXPRESS_ID = "express_id";

        /**
         * 类型
         */
        String TYPE = "type";

        /**
         * 标题
         */
        String NEIGHBOR_TITLE = "neighbor_title";

        /**
         * 信息id
         */
        String MAIN_ID = "main_id";

        /**
         * 公告类型
         */
        String NOTICE_TYPE = "notice_type";

        /**
         * 报修地址
         */
        String REPAIR_ADDRESS = "repair_address";

        /**
         * 图片数组
         */
        String REPAIR_IMAGES = "repair_images";

        /**
         * 联系人id
         */
        String CONTACT_ID = "contact_id";

        /**
         * 报修时间
         */
        String REPAIR_TIME = "repair_time";

        /**
         * 备注
         */
        String REMARK = "remark";

        /**
         * 上门地址
         */
        String ADDRESS = "address";

        /**
         * 联系电话
         */
        String CONTACT_PHONE = "contact_phone";

        /**
         * 联系人
         */
        String CONTACT_NAME = "contact_name";

        /**
         * 性别
         */
        String CONTACT_SEX = "contact_sex";

        /**
         * url
         */
        String URL_KEY = "url";

        /**
         * id
         */
        String ID = "id";

        /**
         * 公告对象key
         */
        String NOTICE_BEAN = "NoticeBean";

        /**
         * 报修id
         */
        String REPAIR_ID = "repair_id";

        /**
         * 数据集合key
         */
        String LIST_BEAN = "ListBean";

        /**
         * 页码字段
         */
        String PAGE = "page";

        /**
         * 是否查看全部数据字段
         */
        String IS_ALL = "is_all";

        /**
         * 邻居圈id
         */
        String NEIGHBOR_ID = "neighbor_id";

        /**
         * ACCESS_ID_CAMEL below holds the camelCase spelling of this key, and the two strings are
         * not interchangeable.
         */
        String ACCESS_ID = "access_id";

        /**
         * This is the camelCase twin of ACCESS_ID, like FLATS_ID_CAMEL and AGE_GROUP_CAMEL beside
         * their snake_case keys.
         */
        String ACCESS_ID_CAMEL = "accessId";

        /**
         * 门锁id
         */
        String LOCK_ID = "lockid";

        /**
         * 是否是被采纳的评论
         */
        String IS_ADOPT = "is_adopt";

        /**
         * 性别
         */
        String GENDER = "gender";

        /**
         * 年龄段
         */
        String AGE_GROUP = "age_group";

        /**
         * 年龄段
         */
        String AGE_GROUP_CAMEL = "ageGroup";

        /**
         * 昵称
         */
        String NICKNAME = "nickname";

        /**
         * 内容
         */
        String CONTENT = "content";

        /**
         * 联系人
         */
        String CONTACTS = "contacts";

        /**
         * 父评论id
         */
        String PARENT_ID = "parent_id";


        /**
         * Most keys here are snake_case, but the exceptions, such as IDENTITY ("Identity") and
         * ORDER_ID ("orderid"), must be copied exactly.
         */
        String FROM_ID = "from_id";

        /**
         * 评论id
         */
        String COMMENT_ID = "comment_id";

        String NEIGHBOR_PRICE = "neighbor_price";

        String CONTACT_NUMBER = "contact_number";

        String IS_PRAISE = "is_praise";

    }

    /**
     * 附加属性key值英文
     */
    interface ExtraKeys {

        /**
         * 小区名称
         */
        String FLATS_NAME = "flats_name";

        /**
         * 房屋号
         */
        String ROOM = "room";

        /**
         * 手机号
         */
        String PHONE = "phone";

        /**
         * 小区ID
         */
        String FLATS_ID = "flats_id";

        /**
         * Token
         */
        String TOKEN = "token";

        /**
         * 用户id
         */
        String USER_ID = "user_id";

        /**
         * 登录信息
         */
        String LOGIN_BEAN = "LoginBean";

        /**
         * 自定义手机号
         */
        String CUSTOM_PHONE = "customPhone";

        /**
         * ExtraKeys reuses several ParamKeys strings. For example, FLATS_NAME equals
         * ParamKeys.FLATS_NAME_KEY and URL equals ParamKeys.URL_KEY, so the same string appears
         * under two group names.
         */
        String STATUS = "status";

        /**
         * 是否显示
         */
        String IS_SHOW = "isShow";

        /**
         * 资源地址
         */
        String URL = "url";
    }

    /**
     * 图片选择相关键值
     */
    interface ImageKeys {

        /**
         * Spelling varies in this group: NEIGHBOR_LIST_BEAN and SELECTED_IMAGE are camelCase,
         * while SELECT_IMAGE_NUM and SELECT_TYPE are snake_case, so each key must be spelled
         * exactly.
         */
        String NEIGHBOR_LIST_BEAN = "NeighborListBean";


        /**
         * 选中图片key
         */
        String SELECTED_IMAGE = "selectedImage";

        /**
         * 图片已选中
         */
        String SELECTED = "selected";

        /**
         * 选择图片数量键值
         */
        String SELECT_IMAGE_NUM = "select_image_num";

        String IS_ADD_FILTER = "isAddFilter";

        /**
         * 选择类型
         */
        String SELECT_TYPE = "select_type";

        /**
         * 相册
         */
        String ALBUM = "album";

        /**
         * 报修详情
         */
        String REPAIR_DETAILS_BEAN = "repair_details_bean";
    }

    /**
     * The flags are the Strings "0" and "1", not ints or booleans, so compare them with equals.
     */
    String FLAG_FALSE = "0";

    String FLAG_TRUE = "1";

    /**
     * 安卓平台
     */
    String PLATFORM_ANDROID = "android";

    /**
     * 注册
     */
    String ACTION_REGISTER = "register";

    /**
     * 修改密码
     */
    String ACTION_CHANGE_PWD = "changepwd";

    /**
     * IOS平台
     */
    String PLATFORM_IOS = "iOS";

    /**
     * 一页展示数据数量
     */
    int PAGE_SIZE = 10;

    /**
     * 微信AppId
     */
    String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Service names are compared and sent as exact strings, including their capitalisation.
     */
    String MOBILE_APP_ACTIVITY_SERVICE = "MOBILEAPP_ACTIVITE";

    String PRODUCT_SERVICE = "dynProducteService";

    String QUESTION_TYPE = "question";

    /**
     * 返回成功标识
     */
    String SUCCESS_CODE = "202";
}
