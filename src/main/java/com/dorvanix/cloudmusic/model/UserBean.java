/*
 * Stores a user's profile, account, money, settings and counter values as plain fields. Each field
 * has one getter and one setter with no validation and no derived values. Nothing links the fields
 * to each other; for example, balance and frozenBalance are set separately and no total is
 * computed. Unset object fields stay null and unset numbers stay 0.
 */
package com.dorvanix.cloudmusic.model;

public class UserBean extends BaseBean {
    /**
     * userId is a long, so ids above 2147483647 fit. When unset it reads 0 rather than null, so 0
     * cannot be told apart from a missing id.
     */
    private long userId;  //用户id
    private String nickName;  //用户昵称
    private String header;  //个人  用户头像
    private String homesickId;
    private String phone;  //手机号
    private String sex;  //性别
    private String signature;  //用户签名
    /**
     * Times and dates are kept as Strings in whatever format arrives, and nothing here parses
     * them. Sorting them as text gives time order only if the format is fixed-width, e.g.
     * yyyy-MM-dd HH:mm:ss.
     */
    private String createTime;  //注册时间
    private String birthday;   //出生零时
    private String openId;  //openId
    private String aliCode;  //阿里账号
    private String aliName;   //阿里账户姓名
    private String payPwd;
    private String token;
    /**
     * balance, frozenBalance, worth and dayWithrawMoney are doubles, which cannot hold most
     * decimal fractions exactly. For example, 0.1 + 0.2 gives 0.30000000000000004, so totals built
     * from these values show that error unless rounded.
     */
    private double balance;
    private double frozenBalance;   //用户冻结奖金
    private int credits;    //积分
    /**
     * role is an int with no constants defined in this class, so no meaning for its values is set
     * here.
     */
    private int role;     //用户角色
    private String cityName;    //城市
    /**
     * The six permission switches are ints, not booleans, so each can carry more than two values;
     * an unset switch reads as 0.
     */
    private int isRecommendFocus;   //是否推荐关注
    private int isReceiveMsg;  //是否允许推送
    private int isWIFIPlay;  // 是否允许wifi播放
    private int isOtherLook;  // 是否允许他人在线状态
    private int isPhoneBook;  // 是否允许通过手机通讯录查找
    private int isSinaBook;  // 是否允新浪微博好友查找

    /**
     * The counters are independent ints with plain setters. Nothing here increments them or keeps
     * them non-negative, so a caller that changes one, say collectNum from 5 to 6, must write the
     * new value back through its setter.
     */
    private int collectNum;  //收藏数量
    private int focused;  //关注的人数量
    /**
     * focus and focused are separate ints, and nothing keeps them in step.
     */
    private int focus;
    private int articleNum;  //文章数量
    private int supportNum;  //文章被点赞数量

    private String backgroundImage;  //我的页面背景图
    private String lastLoginTime;  //最后登录时间
    private int isShop;  //判断用户是否存在第三方店铺   大于0已经开此处假数据

    /**
     * del is a plain int, so values outside the three listed codes are stored as given; an unset
     * del reads 0.
     */
    private int del;  //0正常 1拉黑 2删除
    /**
     * osType is a String even though its codes are digits. It must be compared as text, e.g.
     * "1".equals(osType), and reads null rather than a code when unset.
     */
    private String osType;  //1android  2ios
    /**
     * The two dynamic counts are separate fields with no combined total here, so a caller wanting
     * both adds them: 3 video plus 4 image gives 7.
     */
    private int videoDynamicNum;
    private int imageDynamicNum;

    private String easemobId;
    private double worth;

    private int lotteryNum;   //抽奖次数(尚未确定)   假数据
    private int isShare;    //是够已经分享，true已经分享
    private double dayWithrawMoney;
    private int commentNum;

    /**
     * The no-argument constructor leaves every field at its default: null for Strings, 0 for ints
     * and longs, 0.0 for doubles.
     */
    public UserBean() {
    }

    public UserBean(long userId, String nickName, String header, String homesickId, String phone, String sex, String signature, String createTime, String birthday, String openId, String aliCode, String aliName, int credits, String payPwd, String cityName, int role, int isRecommendFocus, int isReceiveMsg, String token, String osType, int del, String easemobId, int focus, int focused, int collectNum, int articleNum, long lastLoginId, int supportNum, double balance, double frozenBalance, String backgroundImage, String lastLoginTime, int isShop, double worth, int lotteryNum, String aliId, String easemobName) {
    }

    public long getUserId() {
        return userId;
    }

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

    /**
     * Returns the stored value as is, with no frozenBalance subtracted. With balance 100.0 and
     * frozenBalance 30.0, this still returns 100.0.
     */
    public double getBalance() {
        return balance;
    }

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

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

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

    /**
     * Returns the raw int; there is no boolean view, so callers compare the value themselves.
     */
    public int getIsShop() {
        return isShop;
    }

    public void setIsShop(int isShop) {
        this.isShop = isShop;
    }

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

    public void setLotteryNum(int lotteryNum) {
        this.lotteryNum = lotteryNum;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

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

    /**
     * Accessor order differs from field order: token's pair comes last even though the field is
     * declared fourteenth.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
