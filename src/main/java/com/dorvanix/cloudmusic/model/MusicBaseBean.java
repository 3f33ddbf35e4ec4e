/*
 * Serializable holder for one music item's data, made of flat fields that each have a plain getter
 * and setter and no other logic. Values go in and come out unchanged. Counts and flags are ints or
 * booleans, while the prices, the comment count and the creation time are kept as strings that are
 * never parsed here. Several resource fields sit side by side, and this class does not choose
 * among them.
 */
package com.dorvanix.cloudmusic.model;

public class MusicBaseBean extends BaseBean {


    /**
     * Both prices are strings, so a caller doing any comparison or arithmetic must parse them
     * first, and a null stays null.
     */
    private String price;
    private String member_price;
    /**
     * The two boolean flags keep the is_ prefix, which gives accessors named isIs_follow and
     * isIs_like.
     */
    private boolean is_follow;
    private String music_name;
    private int vote_num;//点赞数
    private int type;//类型 1.乐谱 2.视频
    /**
     * is_top, is_download and is_free are ints, not booleans, and no mapping to true or false is
     * made here, so callers have to test the number themselves.
     */
    private int is_top;//是否推荐
    private int uploader;//上传者 1用户 2作者
    private boolean is_like;//是否点赞
    private int player_num;
    private int uid;//用户id
    private String img;//封面
    private String name;//专辑名称
    private String lrc;//歌词
    private String singer;//歌手名
    /**
     * music_time and duration are stored separately, so setting one never updates the other, and a
     * caller changing one must keep both in step.
     */
    private long music_time;//音乐时长
    private String music_url;//乐谱种子文件
    private String music_HQ;//高清乐谱
    private String music_SQ;//超清乐谱
    private String music;//乐谱
    private int id;//id
    private int is_download;//是否可下载乐谱
    /**
     * The background array is kept by reference: the setter stores the caller's array, and the
     * getter returns that same array.
     */
    private String[] background;
    private String duration;//用于显示时长
    /**
     * cover and img are two distinct image fields, and nothing here falls back from one to the
     * other.
     */
    private String cover;
    private int is_free;//乐谱是否免费
    private String comment_num;
    private String lyric;
    private String write_words;//作词
    private String composer;//作曲
    private String arranger;// 编曲
    private String producer;//制作
    private String mixing;//配乐
    private String create_time;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMember_price() {
        return member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    /**
     * The accessor name comes from the field is_follow, so renaming either one changes the
     * property name that reflection-based tools derive.
     */
    public boolean isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public String getMusic_name() {
        return music_name;
    }

    public void setMusic_name(String music_name) {
        this.music_name = music_name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getMusic_url() {
        return music_url;
    }

    public void setMusic_url(String music_url) {
        this.music_url = music_url;
    }

    /**
     * player_num and vote_num are ints that start at 0, so an item that was never set shows zero
     * counts.
     */
    public int getPlayer_num() {
        return player_num;
    }

    public void setPlayer_num(int player_num) {
        this.player_num = player_num;
    }

    public int getVote_num() {
        return vote_num;
    }

    public void setVote_num(int vote_num) {
        this.vote_num = vote_num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public int getUploader() {
        return uploader;
    }

    public void setUploader(int uploader) {
        this.uploader = uploader;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    /**
     * A caller that changes an element of the returned array changes this bean too, because no
     * copy is made.
     */
    public String[] getBackground() {
        return background;
    }

    public void setBackground(String[] background) {
        this.background = background;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * music, music_url, music_HQ and music_SQ are independent strings, so which one to load is
     * decided outside this class.
     */
    public String getMusic_SQ() {
        return music_SQ;
    }

    public void setMusic_SQ(String music_SQ) {
        this.music_SQ = music_SQ;
    }

    public String getMusic_HQ() {
        return music_HQ;
    }

    public void setMusic_HQ(String music_HQ) {
        this.music_HQ = music_HQ;
    }

    public String getLrc() {
        return lrc;
    }

    public void setLrc(String lrc) {
        this.lrc = lrc;
    }

    /**
     * The raw long is returned, and no unit conversion or formatting happens here.
     */
    public long getMusic_time() {
        return music_time;
    }

    public void setMusic_time(long music_time) {
        this.music_time = music_time;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Returns the stored int as it is, with 0 as the default when it was never set.
     */
    public int getIs_download() {
        return is_download;
    }

    public void setIs_download(int is_download) {
        this.is_download = is_download;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public String getMusic() {
        return music;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    /**
     * The comment count is a string, unlike the int counts above, so it has to be parsed before
     * any arithmetic.
     */
    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getLyric() {
        return lyric;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    public String getWrite_words() {
        return write_words;
    }

    public void setWrite_words(String write_words) {
        this.write_words = write_words;
    }

    public String getComposer() {
        return composer;
    }

    public void setComposer(String composer) {
        this.composer = composer;
    }

    public String getArranger() {
        return arranger;
    }

    public void setArranger(String arranger) {
        this.arranger = arranger;
    }

    public String getMixing() {
        return mixing;
    }

    public void setMixing(String mixing) {
        this.mixing = mixing;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    /**
     * The creation time is returned as the stored string, and no date parsing or formatting is
     * done.
     */
    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
