/*
 * Holds one user's profile, account, money, settings and counter values as plain mutable fields,
 * extending BaseBean. Each field is reached only through its own getter and setter, which read or
 * assign it directly with no checks, conversion or link to other fields, so calls may come in any
 * order. Until a setter runs, a getter returns the Java default: 0 for int and long, 0.0 for
 * double, null for String. Yes/no settings are held as int and times as String, so whatever value
 * is set comes back unchanged.
 */
package com.veldelor.cloudmusic.model;

public class UserBean extends BaseBean {

    /**
     * Held as long, while UserDataBean keeps its user_id as int, so an id above 2147483647 cannot
     * move into that class without a narrowing cast that alters it.
     */
    private long userId;
    private String nickName;
    private String header;
    private String homesickId;

    private String phone;
    private String sex;
    private String signature;
    /**
     * This field, birthday and lastLoginTime are raw text; nothing here parses or validates them,
     * so the format is whatever the caller set.
     */
    private String createTime;
    private String birthday;
    private String openId;

    private String aliCode;
    private String aliName;
    private String payPwd;
    /**
     * balance, frozenBalance, worth and dayWithrawMoney are binary doubles, so sums round: 0.1 +
     * 0.2 gives 0.30000000000000004, and exact equality checks on totals can fail.
     */
    private double balance;
    private double frozenBalance;
    private int credits;
    private int role;
    private String cityName;
    /**
     * The is-prefixed settings, like del, are ints rather than booleans; any int is stored, and no
     * code here maps a value to true or false.
     */
    private int isRecommendFocus;//是否推荐相似用户
    private int isReceiveMsg;
    private int isWIFIPlay;//是否仅在wifi下播放视频
    private int isOtherLook;//是否允许其它人看到我
    private int isPhoneBook;
    private int isSinaBook;
    private int collectNum;//收藏数量
    private int focused;//关注别人的数量
    private int focus;//粉丝数量
    private int articleNum;
    private int supportNum;
    private String backgroundImage;
    private String lastLoginTime;
    private int isShop;//是否开通花店
    private int del;//是否被删除
    /**
     * Stored as free text; nothing here restricts it to a fixed set of names.
     */
    private String osType ;//操作系统
    private int videoDynamicNum;//视频动态数量
    private int imageDynamicNum;//图片动态数量
    private String easemobId;
    private double worth;//评价信用
    private int lotteryNum;//抽奖次数
    private int isShare;
    private double dayWithrawMoney;//今天可以提现的金额
    private int commentNum;//评论数量

    private String token;


    public UserBean(long userId, String aliCode, String aliName, String backgroundImage, String birthday, String cityName, String createTime, String easemobId, String header, String homesickId, String lastLoginTime, String nickName, int articleNum, String openId, String osType, int collectNum, int commentNum, int credits, String payPwd, String phone, int role, String sex, int focus, int focused, int del, int isShop, long userNum, int lotteryNum, double balance, double frozenBalance, String token, String signature, int supportNum, double worth, int isShare, String wechatId, String qqId) {

    }

    /**
     * No-argument constructor: every field keeps its Java default until a setter is called.
     */
    public UserBean() {
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Assigns without range checks, as every setter here does: a zero or negative id is stored as
     * given.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getHomesickId() {
        return homesickId;
    }

    public void setHomesickId(String homesickId) {
        this.homesickId = homesickId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }


    public String getAliCode() {
        return aliCode;
    }

    public void setAliCode(String aliCode) {
        this.aliCode = aliCode;
    }

    public String getAliName() {
        return aliName;
    }

    public void setAliName(String aliName) {
        this.aliName = aliName;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public double getBalance() {
        return balance;
    }

    /**
     * Accepts any double, including negative, NaN or infinity; frozenBalance is a separate field,
     * and nothing here subtracts it from this one or checks one against the other.
     */
    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getFrozenBalance() {
        return frozenBalance;
    }

    public void setFrozenBalance(double frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    public int getCredits() {
        return credits;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public int getRole() {
        return role;
    }

    /**
     * role is a bare int; no constants or checks here limit which values it may hold.
     */
    public void setRole(int role) {
        this.role = role;
    }


    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getIsRecommendFocus() {
        return isRecommendFocus;
    }

    public void setIsRecommendFocus(int isRecommendFocus) {
        this.isRecommendFocus = isRecommendFocus;
    }

    public int getIsReceiveMsg() {
        return isReceiveMsg;
    }

    public void setIsReceiveMsg(int isReceiveMsg) {
        this.isReceiveMsg = isReceiveMsg;
    }

    public int getIsWIFIPlay() {
        return isWIFIPlay;
    }

    public void setIsWIFIPlay(int isWIFIPlay) {
        this.isWIFIPlay = isWIFIPlay;
    }

    public int getIsOtherLook() {
        return isOtherLook;
    }

    public void setIsOtherLook(int isOtherLook) {
        this.isOtherLook = isOtherLook;
    }

    public int getIsPhoneBook() {
        return isPhoneBook;
    }

    public void setIsPhoneBook(int isPhoneBook) {
        this.isPhoneBook = isPhoneBook;
    }

    public int getIsSinaBook() {
        return isSinaBook;
    }

    public void setIsSinaBook(int isSinaBook) {
        this.isSinaBook = isSinaBook;
    }

    public int getCollectNum() {
        return collectNum;
    }

    /**
     * Counters are plain ints, so setCollectNum(getCollectNum() + 1) at 2147483647 wraps to
     * -2147483648; the same holds for the other counts.
     */
    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    /**
     * Returns the following count; the near-identical getFocus returns the fan count instead, so
     * the two are easy to swap by mistake.
     */
    public int getFocused() {
        return focused;
    }

    public void setFocused(int focused) {
        this.focused = focused;
    }

    public int getFocus() {
        return focus;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public int getArticleNum() {
        return articleNum;
    }

    public void setArticleNum(int articleNum) {
        this.articleNum = articleNum;
    }

    public int getSupportNum() {
        return supportNum;
    }

    public void setSupportNum(int supportNum) {
        this.supportNum = supportNum;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public int getIsShop() {
        return isShop;
    }

    public void setIsShop(int isShop) {
        this.isShop = isShop;
    }

    /**
     * Returns the stored deletion flag only; the object and all its getters keep working whatever
     * value it holds.
     */
    public int getDel() {
        return del;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public int getVideoDynamicNum() {
        return videoDynamicNum;
    }

    public void setVideoDynamicNum(int videoDynamicNum) {
        this.videoDynamicNum = videoDynamicNum;
    }

    /**
     * Kept apart from videoDynamicNum; no total of the two is stored or computed here.
     */
    public int getImageDynamicNum() {
        return imageDynamicNum;
    }

    public void setImageDynamicNum(int imageDynamicNum) {
        this.imageDynamicNum = imageDynamicNum;
    }

    public String getEasemobId() {
        return easemobId;
    }

    public void setEasemobId(String easemobId) {
        this.easemobId = easemobId;
    }

    public double getWorth() {
        return worth;
    }

    public void setWorth(double worth) {
        this.worth = worth;
    }

    public int getLotteryNum() {
        return lotteryNum;
    }

    /**
     * No lower bound: with lotteryNum at 0, setLotteryNum(getLotteryNum() - 1) stores -1.
     */
    public void setLotteryNum(int lotteryNum) {
        this.lotteryNum = lotteryNum;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    /**
     * Returns the stored amount as set; nothing here derives it from balance or frozenBalance.
     */
    public double getDayWithrawMoney() {
        return dayWithrawMoney;
    }

    public void setDayWithrawMoney(double dayWithrawMoney) {
        this.dayWithrawMoney = dayWithrawMoney;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getToken() {
        return token;
    }

    /**
     * Stores the token as given; passing null is accepted, and getToken then returns null.
     */
    public void setToken(String token) {
        this.token = token;
    }
}
