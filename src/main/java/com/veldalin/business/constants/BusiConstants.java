/*
 * Shared constants for the app: a few display strings and keys, plus enums for work mode, roles,
 * event bus keys, order notices, versions, sounds, login and platform types, statuses, request
 * parameter names, yes/no text, service modes and registration types. Most enums are plain sets of
 * names. A few map their constants to display text or to another enum. Their lookups by name
 * string return an empty string or null instead of throwing when nothing matches.
 */
package com.veldalin.business.constants;

public class BusiConstants {
    public static final String CAR_CATEGORY_DEFAULT="默认车辆";
    public static final String CAR_CATEGORY_OTHER="其他车辆";
    //400 电话
    public static final String PHONE_400="4000000000";
    //修改客户车辆界面返回界面名称
    public static final String EDIT_CUST_CAR="EDIT_CUST_CAR";
    //后退返回的界面名称
    public static final String BACK_ACTIVITY_NAME="back_activity_name";
    //马力
    public static final String CAR_HORSEPOWER="马力";
    //分享参数
    public static enum ShareParam{
        TITLE,
        CONTENT,
        SHARE_URL,
        THUMBNAIL;
    }
    //环境标记
    public static enum WorkMode{
        /**
         * The constants are lowercase, so name() gives "online" and "offline", which matters
         * wherever the name string is compared.
         */
        online,
        offline
    }
    //角色类型 fac_APP_BASE = 工厂APP基础用户  fac_APP_FLOW  = 工厂APP流动用户
    public static enum RoleCode{
        FAC_APP_BASE,
        FAC_APP_FLOW
    }
	//event bus key
    public static enum EventBusKey{
        MAIN,
        NEWORDER,
        ORDERHANDLER
    }
	//工厂新订单/已处理/移除
    public static enum NoticeOrderType{
        OPEN, //打开直接加载未处理订单
        INSERT,//订单增加
        REMOVE,//订单移除
        SUCCESS,//订单抢单成功
        CLEAR//清除数据
    }
	//app 版本信息标记
    public static enum VersionInfo{
        MUST_UPDATE,//需要更新登陆
        NEW_VERSION //可以更新
    }
	//订单处理状态 动作 开始/结束/新订单/单总处理成功
    public static enum SoundType{
        START,
        STOP,
        NEW,
        SUCCESS
    }
	//登录方式类型
    public static enum LoginType{
        Ac, //登录方式 账户密码登录
        Pd, //登录方式 手机号验证码登录
        Reg, //注册
        THIRD //登录方式 第三方
    }
	//平台类型
    public static enum PlatformType{
        IOS,
        ANDROID
    }
	//二次订单推送结果
    public static enum SecondOrderResult {
        WIN, //抢单成功
        LOSE, //订单被抢
        CANCEL, //订单取消
        NOFLOWCUST;  //区域内无人可接单
        /**
         * Every constant has its own case, so the empty default comes back only for a constant
         * added later without a case. A null argument makes the switch throw NullPointerException.
         */
        public static String getResultInfo(SecondOrderResult result){
            String info="";
            switch (result){
                case WIN:info="抢单成功"; break;
                case CANCEL:info="订单被取消"; break;
                case LOSE:info="订单被抢"; break;
                case NOFLOWCUST:info="区域内无人可接单"; break;
            }
            return  info;

        }
    }
    public static enum RequestParamName {
        TYPE,
        VALUE,
        INT_1,
        INT_2,
        CODE,
        SERVICE_NAME,
        SERVICE_CODES,
        SERVICE_CODES_COUNT_MAP, //服务提交时候的选择的项目及其数量
        ARRAY_AS_STRING, //城市列表等用string把参数数组化
        FORM, //对VO获取FORM
        STRING_LIST, //对VO获取List<String>
        MAP,  //对VO获取Map类型
        CAR_INFO,
        LINK_MAN,
        BOOLEAN_FLAG,
        PART_OBJECT,//配件对象
        HTTP_URL,
        AD_OBJECT,  //广告对象
        PARTS_TYPE,//配件来源std用户菜单，副
        PARTS_ID,
        CAR_SN,
        ORDER_STATUS, //订单详情界面 订单状态标记
        ORDER_SAVE_RESP, //订单保存后返回的订单信息对象
        ORDER_SN,
        ORDER_ITEM_SN,
        ORDER_PAY_INFO, //订单支付信息
        EDIT_CAR_ADVANCE, //编辑态的车辆信息
        EDIT_CAR_ADVANCE_ALL, //编辑态的车辆汇总信息
        STORE_TO_DETAIL,  //4s店进入详情界面对象
        SERVER_NEW_ORDER, //工厂app接收新订单推送
        SERVER_ORDER_RESULT //二次订单结果
        ;
    }

    /**
     * Statuses for several kinds of records share one enum. INVALID and UNVALID are distinct
     * constants, so comparisons must use the exact one.
     */
    public static enum Status{
		ALL,
		INVALID,//无效
        PRE_UNPAY,      //客户未支付
        AFTER_UNPAY,        //门店后付，尚未结算
        UNSERVICE,      //尚未开始服务
        UNSUCCESS,      //没有施工结果
        SUCCESS,	 //手动完成
        CANCEL,	         //取消
        UNPAY, //厂商未结账
        DOING,          //待评价，施工已经完成
        USED,           //卡券已用
        UNVALID,        //卡券失效
        FREEZE,//厂商冻结
        UNSNS, //未同步
        FAILURE,
        INACTIVE,//未激活
        ERROR, //出错
        ACTIVE,///激活
        DISABLED,
        READ,//已读
        UNREAD,//未读
		OFFLINE, //离线
		UNRECEIVE, //未接收
		UNMARK,//未标记
        UN_CHECKED,
        REJECTED,
        APPROVED,
        WAITING,
        UNFINISHED, //未完成
        PAY,
        UNCONFIRM,//未确认
        ;

    }
    public static enum Booleans{
        T("是"),
        F("否"),
        /**
         * S carries empty text, so getShowText("S") and an unmatched value both give "" and
         * callers cannot tell them apart.
         */
        S("");
        private String text;

        public String getText() {
			return text;
		}
		Booleans(String text) {
			this.text = text;
		}

        /**
         * Matching against name() is exact and case-sensitive: "T" gives "是", while "t", "X" or
         * null give "", because equals on null is false.
         */
        public static String getShowText(String value){
            String res="";
            for(Booleans v : values()){
                if(v.name().equals(value)){
                    res=v.getText();
                    break;
                }
            }
            return res;
        }
    }

    public static enum ServiceMode{
        STORE("门店后付"),
        EXPRESS("配送到家"),
        VISIT("普通上门"),
        FLOW("流动上门"),
        NONE("无");

        ServiceMode(String desc){
            this.desc=desc;
        }
        private String desc;
        public String desc(){
            return desc;
        }

        /**
         * Unlike valueOf, an unknown or null name returns null instead of throwing. parse("FLOW")
         * gives FLOW and parse("flow") gives null, so callers must check the result.
         */
        public static ServiceMode parse(String name){
            ServiceMode target=null;
            for (ServiceMode service : ServiceMode.values()) {
                if (service.name().equals(name)) {
                    target=service;
                    break;
                }
            }
            return target;
        }
    }
    /**
     * THIRD has no account type, so getAccountType returns null for it.
     */
    public static enum RegisterType{
        /**
         * BACKMOBILE and APPMOBILE share MOBILE, so getAccountType alone cannot tell these two
         * RegisterTypes apart.
         */
        BACKMOBILE(AccountType.MOBILE),//后台注册手机号码  就会是推荐注册
        APPMOBILE(AccountType.MOBILE),
        EMAIL(AccountType.EMAIL),
        THIRD(null);
        private AccountType accountType;
        private RegisterType(AccountType accountType){
            this.accountType=accountType;
        }

        public AccountType getAccountType() {
            return accountType;
        }
    }
    public static enum AccountType{
        MOBILE,EMAIL
    }
}
