/*
 * Holds one comment record as a Serializable bean: text and date labels, creator and sender ids,
 * names and images, a parentId, int counters and boolean flags, two image lists, a nested
 * SlaveComments, a page number and several articleClassify fields. Every field is private and
 * reached only through its get/set or is/set pair; no method derives one field from another, so
 * keeping related fields consistent falls to whoever fills the object. Unset ints read 0, booleans
 * false and references null, so the lists and slaveComments need a null check before use.
 */
package com.callenia.app.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, the runtime derives one from the class shape, so adding,
 * removing or retyping any of these fields makes earlier serialized instances unreadable.
 */
public class Comment implements Serializable {
    private String id;
    private String goodsComment;//评价
    private String createDateLabel;//评价年月
    private String createUser;//发表者用户id
    private String parentId;
    private String commentGrade;
    private String userType;
    private String sendUser;
    private String sendUserImage;
    private String sendUserType;
    private String createUserName;
    private String sendUserName;
    private String sendId;
    /**
     * haveImage is a String, not a boolean; it is stored and returned as given, and nothing here
     * ties it to whether commentImgList is empty.
     */
    private String haveImage;
    private String orderId;
    /**
     * zan and toParent are ints with no bounds, and nothing here increments, decrements or clamps
     * them; changing zan means reading and writing it back, for example setZan(getZan() + 1) turns
     * 4 into 5.
     */
    private int zan;
    private String type;
    /**
     * Boolean fields use is-prefixed getters (isOwn, isDoZan) paired with setOwn and setDoZan, the
     * JavaBean form for a boolean property; both start as false.
     */
    private boolean own;
    private boolean doZan;
    private int toParent;
    private String createUserImage;
    private int goodsStar;
    private String skuParameter;
    /**
     * totalRows is kept as text; if used as a number it must be parsed first, and Integer.parseInt
     * throws NumberFormatException for null or non-digit text.
     */
    private String totalRows;
    /**
     * Both image lists are stored by reference: the setter keeps the caller's list and the getter
     * hands back that same object, so edits made through either side show up in this comment.
     */
    private List<String> commentImgList;
    private List<String> additionalCommentImgList;
    private String name;
    private String value;
    private String parameter;
    /**
     * additionalConment is spelled the same way in its field, getter and setter; since the
     * accessors follow the field name, any rename must change all three together.
     */
    private String additionalConment;
    private String additionalDateString;
    /**
     * The nested SlaveComments is serialized along with this object, so its class must be
     * Serializable or writeObject throws NotSerializableException when it is non-null; the same
     * holds for the concrete List implementations stored in the image lists.
     */
    private SlaveComments slaveComments;
    /**
     * page is a plain int with no range check, starting at 0 until setPage is called.
     */
    private int page;
    /**
     * The articleClassify fields are independent Strings that this class never reads;
     * articleClassifySort is text too, so if compared as Strings "10" orders before "9".
     */
    private String articleClassifyName;
    private String articleClassifyEnglishName;
    private String articleClassifyTitleImg;
    private String articleClassifyImg;
    private String articleClassifySignature;
    private String articleClassifySort;
    private String articleClassifyTitleName;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsComment() {
        return goodsComment;
    }

    public void setGoodsComment(String goodsComment) {
        this.goodsComment = goodsComment;
    }

    public String getCreateDateLabel() {
        return createDateLabel;
    }

    public void setCreateDateLabel(String createDateLabel) {
        this.createDateLabel = createDateLabel;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getCommentGrade() {
        return commentGrade;
    }

    public void setCommentGrade(String commentGrade) {
        this.commentGrade = commentGrade;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getSendUser() {
        return sendUser;
    }

    public void setSendUser(String sendUser) {
        this.sendUser = sendUser;
    }

    public String getSendUserImage() {
        return sendUserImage;
    }

    public void setSendUserImage(String sendUserImage) {
        this.sendUserImage = sendUserImage;
    }

    public String getSendUserType() {
        return sendUserType;
    }

    public void setSendUserType(String sendUserType) {
        this.sendUserType = sendUserType;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public String getHaveImage() {
        return haveImage;
    }

    public void setHaveImage(String haveImage) {
        this.haveImage = haveImage;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getZan() {
        return zan;
    }

    public void setZan(int zan) {
        this.zan = zan;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isOwn() {
        return own;
    }

    public void setOwn(boolean own) {
        this.own = own;
    }

    public boolean isDoZan() {
        return doZan;
    }

    public void setDoZan(boolean doZan) {
        this.doZan = doZan;
    }

    public int getToParent() {
        return toParent;
    }

    public void setToParent(int toParent) {
        this.toParent = toParent;
    }

    public String getCreateUserImage() {
        return createUserImage;
    }

    public void setCreateUserImage(String createUserImage) {
        this.createUserImage = createUserImage;
    }

    public int getGoodsStar() {
        return goodsStar;
    }

    public void setGoodsStar(int goodsStar) {
        this.goodsStar = goodsStar;
    }

    public String getSkuParameter() {
        return skuParameter;
    }

    public void setSkuParameter(String skuParameter) {
        this.skuParameter = skuParameter;
    }

    public String getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(String totalRows) {
        this.totalRows = totalRows;
    }

    public List<String> getCommentImgList() {
        return commentImgList;
    }

    public void setCommentImgList(List<String> commentImgList) {
        this.commentImgList = commentImgList;
    }

    public List<String> getAdditionalCommentImgList() {
        return additionalCommentImgList;
    }

    public void setAdditionalCommentImgList(List<String> additionalCommentImgList) {
        this.additionalCommentImgList = additionalCommentImgList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public String getAdditionalConment() {
        return additionalConment;
    }

    public void setAdditionalConment(String additionalConment) {
        this.additionalConment = additionalConment;
    }

    public String getAdditionalDateString() {
        return additionalDateString;
    }

    public void setAdditionalDateString(String additionalDateString) {
        this.additionalDateString = additionalDateString;
    }

    public SlaveComments getSlaveComments() {
        return slaveComments;
    }

    public void setSlaveComments(SlaveComments slaveComments) {
        this.slaveComments = slaveComments;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getArticleClassifyName() {
        return articleClassifyName;
    }

    public void setArticleClassifyName(String articleClassifyName) {
        this.articleClassifyName = articleClassifyName;
    }

    public String getArticleClassifyEnglishName() {
        return articleClassifyEnglishName;
    }

    public void setArticleClassifyEnglishName(String articleClassifyEnglishName) {
        this.articleClassifyEnglishName = articleClassifyEnglishName;
    }

    public String getArticleClassifyTitleImg() {
        return articleClassifyTitleImg;
    }

    public void setArticleClassifyTitleImg(String articleClassifyTitleImg) {
        this.articleClassifyTitleImg = articleClassifyTitleImg;
    }

    public String getArticleClassifyImg() {
        return articleClassifyImg;
    }

    public void setArticleClassifyImg(String articleClassifyImg) {
        this.articleClassifyImg = articleClassifyImg;
    }

    public String getArticleClassifySignature() {
        return articleClassifySignature;
    }

    public void setArticleClassifySignature(String articleClassifySignature) {
        this.articleClassifySignature = articleClassifySignature;
    }

    public String getArticleClassifySort() {
        return articleClassifySort;
    }

    public void setArticleClassifySort(String articleClassifySort) {
        this.articleClassifySort = articleClassifySort;
    }

    public String getArticleClassifyTitleName() {
        return articleClassifyTitleName;
    }

    public void setArticleClassifyTitleName(String articleClassifyTitleName) {
        this.articleClassifyTitleName = articleClassifyTitleName;
    }
}
