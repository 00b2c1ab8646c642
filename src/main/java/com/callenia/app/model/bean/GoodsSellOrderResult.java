/*
 * Holds one mutable, serializable record that carries order, message, comment, activity, address
 * and distributor values, with a getter and a setter for its instance fields and the implicit
 * no-argument constructor. Apart from those accessors, the only logic is the static
 * getOrderState(String), which maps a two-character order-state code to a display string through
 * the ORDER_STATE_* constants. Each accessor reads or writes just its own field, so no field is
 * ever derived from another: label fields, totals and paired values must be kept consistent by
 * whoever fills the object. Instances can nest through briefGoodsAppVO, and nothing is
 * synchronized, so an instance shared between threads needs outside coordination.
 */
package com.callenia.app.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes every non-null object field, including nested
 * instances, the lists and the LastMsg, DefaultAddressResult, SlaveComments, CommentImgDetails and
 * YmBrandVOS values, so each of those must itself be serializable for writeObject to succeed. No
 * serialVersionUID is declared, so the runtime computes one from the class shape, and adding or
 * removing members changes it.
 */
public class GoodsSellOrderResult implements Serializable {

    /**
     * Reference fields like this one stay null until their setter runs; the only instance field
     * given a starting value is page, set to 1 further down.
     */
    private String remake;

    private String sourceScale;

    private String billNo;
    /**
     * position and childPosition are separate ints with no link between them; setting one leaves
     * the other unchanged, and both start at 0, so an unset value cannot be told apart from an
     * explicit 0.
     */
    private int childPosition;
    private int position;
    /**
     * chlid is its own field, distinct from childPosition, so getChlid and getChildPosition return
     * different values unless both are set alike.
     */
    private int chlid;
    /**
     * Held as an int rather than a boolean, so nothing here limits it to 0 or 1; any int a caller
     * stores is returned unchanged.
     */
    private int needIdentityCard;
    private String performDateLabel;

    public String getRemake() {
        return remake;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public String getSourceScale() {
        return sourceScale;
    }

    public void setSourceScale(String sourceScale) {
        this.sourceScale = sourceScale;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getChlid() {
        return chlid;
    }

    public void setChlid(int chlid) {
        this.chlid = chlid;
    }

    public int getNeedIdentityCard() {
        return needIdentityCard;
    }

    public void setNeedIdentityCard(int needIdentityCard) {
        this.needIdentityCard = needIdentityCard;
    }

    public String getPerformDateLabel() {
        return performDateLabel;
    }

    public void setPerformDateLabel(String performDateLabel) {
        this.performDateLabel = performDateLabel;
    }

    /**
     * addressId is declared further down; Java lets methods use fields declared anywhere in the
     * class, so moving declarations around does not change behaviour. This String id is separate
     * from the DefaultAddressResult address field, and setting one leaves the other untouched.
     */
    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    private String addressId;
    /**
     * userNum is kept as a String, so the class does no parsing; it is also separate from
     * allUserNum, directUserNum and indirectUserNum lower down, none of which is computed from it.
     */
    private String userNum;
    /**
     * Order-state codes are two-character strings that getOrderState compares by text. Two pairs
     * share a value: ORDER_STATE_UNSELL and ORDER_STATE_OBLIGATION are both "01", and
     * ORDER_STATE_WAITING and ORDER_STATE_SELLED are both "02", so a code alone cannot tell the
     * members of a pair apart.
     */
    public static final String ORDER_STATE_UNSELL = "01";//未出售

    public static final String ORDER_STATE_OBLIGATION = "01";//待付款

    public static final String ORDER_STATE_CANCLED = "00";//已取消

    public static final String ORDER_STATE_WAIT_DELIVERY = "03";//待发货

    public static final String ORDER_STATE_WAIT_RECEIVE = "04";// 待收货

    public static final String ORDER_STATE_REFUND = "05";//换货审核中

    public static final String ORDER_STATE_REFUND_AUDIT_SUCCESS = "06";//换货审核成功

    public static final String ORDER_STATE_REFUND_SUCCESS = "08";//换货成功

    public static final String ORDER_STATE_REFUND_FAIL = "09";//换货失败

    public static final String ORDER_STATE_REFUND_SELL = "10";//已转卖

    /**
     * The codes are not a contiguous run: they go from "00" to "10" and then jump to "99". Because
     * matching is by exact text, "3" or " 03" does not equal "03" and falls through getOrderState
     * to the empty result.
     */
    public static final String ORDER_STATE_FINISH = "99";//交易成功

    public static final String ORDER_STATE_WAITING = "02";//调货中

    /**
     * A String switch cannot list both constants of a pair, since Java rejects two case labels
     * with the same value at compile time; getOrderState lists ORDER_STATE_WAITING, so "02" always
     * gets that constant's text.
     */
    public static final String ORDER_STATE_SELLED = "02";//已出售

    /**
     * Declaration order of the constants has no effect: each is a compile-time constant, and the
     * switch matches by value, not by position.
     */
    public static final String ORDER_STATE_REFUNDING = "07";//换货中

    /**
     * Stored independently of orderState: setOrderState does not update it and
     * getOrderState(String) does not write here. A caller that wants them consistent can set it
     * with setOrderStateLabel(getOrderState(getOrderState())), which for a stored code of "04"
     * stores the text of the ORDER_STATE_WAIT_RECEIVE case.
     */
    private String orderStateLabel;
    private String orderStateDescLabel;
    private String distributorTypeLabel;
    /**
     * Field named isDistributor with accessors isDistributor() and setDistributor(), so under
     * JavaBeans naming the boolean property is "distributor". It starts false and is unrelated to
     * the int distributorType and the String distributorTypeLabel, none of which the class derives
     * from the others.
     */
    private boolean isDistributor;

    public String getOrderStateLabel() {
        return orderStateLabel;
    }

    public void setOrderStateLabel(String orderStateLabel) {
        this.orderStateLabel = orderStateLabel;
    }

    public String getOrderStateDescLabel() {
        return orderStateDescLabel;
    }

    public void setOrderStateDescLabel(String orderStateDescLabel) {
        this.orderStateDescLabel = orderStateDescLabel;
    }

    public String getDistributorTypeLabel() {
        return distributorTypeLabel;
    }

    public void setDistributorTypeLabel(String distributorTypeLabel) {
        this.distributorTypeLabel = distributorTypeLabel;
    }

    public boolean isDistributor() {
        return isDistributor;
    }

    /**
     * The parameter is named distributor, so the assignment needs no this. qualifier; renaming the
     * parameter to isDistributor would make this line assign the parameter to itself and leave the
     * field unchanged.
     */
    public void setDistributor(boolean distributor) {
        isDistributor = distributor;
    }

    private String userId;
    /**
     * goodsBuyNum is an int starting at 0, whereas orderQuantity below is a String; the two are
     * separate and neither is filled from the other.
     */
    private int goodsBuyNum;
    private String id;
    private String orderNo;

    /**
     * newDatePrice and discountPrice are doubles starting at 0.0, while actualMoney, amount and
     * orderPayPrice are Strings. Binary floating point cannot hold most decimal fractions exactly,
     * so 0.1 + 0.2 yields 0.30000000000000004 and sums of these values may need rounding before
     * display.
     */
    private double newDatePrice;
    private double discountPrice;

    /**
     * Money kept as a String is returned exactly as it was set; the class never parses or
     * validates it, so "12.50", "" and null all pass through unchanged.
     */
    private String actualMoney;

    private String amount;
    private int distributorType;

    private String payType;
    private String billType;

    /**
     * createDate, createtime and createDateLabel are three independent Strings with no date
     * parsing or formatting here; whatever text each setter receives is what its getter returns.
     */
    private String createDate;
    private String createUserType;
    /**
     * distributorCodeId is distinct from codeId, distributorId and distribuntorId declared
     * elsewhere; setting any one leaves the others as they were.
     */
    private String distributorCodeId;
    private String cashAccount;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getGoodsBuyNum() {
        return goodsBuyNum;
    }

    public void setGoodsBuyNum(int goodsBuyNum) {
        this.goodsBuyNum = goodsBuyNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getDistributorType() {
        return distributorType;
    }

    public void setDistributorType(int distributorType) {
        this.distributorType = distributorType;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserType() {
        return createUserType;
    }

    public void setCreateUserType(String createUserType) {
        this.createUserType = createUserType;
    }

    public String getDistributorCodeId() {
        return distributorCodeId;
    }

    public void setDistributorCodeId(String distributorCodeId) {
        this.distributorCodeId = distributorCodeId;
    }

    public String getCashAccount() {
        return cashAccount;
    }

    public void setCashAccount(String cashAccount) {
        this.cashAccount = cashAccount;
    }

    /**
     * Returns 0.0 when the price was never set, since a double field cannot be null; a stored 0.0
     * and an unset value look the same to a reader.
     */
    public double getNewDatePrice() {
        return newDatePrice;
    }

    public void setNewDatePrice(double newDatePrice) {
        this.newDatePrice = newDatePrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    /**
     * waitDayCount, inWaitDay and goodsWaitDays are three separate Strings; none is computed from
     * another, so a caller reading one does not see values written to the others.
     */
    private String waitDayCount;

    public String getWaitDayCount() {
        return waitDayCount;
    }

    public void setWaitDayCount(String waitDayCount) {
        this.waitDayCount = waitDayCount;
    }

    public String getInWaitDay() {
        return inWaitDay;
    }

    public void setInWaitDay(String inWaitDay) {
        this.inWaitDay = inWaitDay;
    }

    private String inWaitDay;
    /**
     * orderSellProfit is separate from profit, mainIncome and allProfit; the class keeps no
     * relation between these figures.
     */
    private String orderSellProfit;

    public String getOrderSellProfit() {
        return orderSellProfit;
    }

    public void setOrderSellProfit(String orderSellProfit) {
        this.orderSellProfit = orderSellProfit;
    }

    /**
     * discount is a String and is unrelated to the double discountPrice, the String
     * orderDiscountPrice and discountType; each holds only what its own setter stored.
     */
    private String discount;
    private String createtime;
    private String nickName;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    private String goodsModel;
    /**
     * Two of the message-group fields come as a raw value plus a Label variant (msgGroupType with
     * msgGroupTypeLabel, msgGroupCreateUser with msgGroupCreateUserLabel); as with
     * orderStateLabel, nothing here derives a label from its raw field.
     */
    private String msgGroupId;
    private String msgGroupImage;
    private String msgGroupName;
    private String msgGroupType;

    private String msgGroupTypeLabel;

    private String msgGroupCreateUser;

    private String msgGroupCreateUserLabel;

    public String getGoodsModel() {
        return goodsModel;
    }

    public void setGoodsModel(String goodsModel) {
        this.goodsModel = goodsModel;
    }

    public String getMsgGroupName() {
        return msgGroupName;
    }

    public void setMsgGroupName(String msgGroupName) {
        this.msgGroupName = msgGroupName;
    }

    public String getMsgGroupType() {
        return msgGroupType;
    }

    public void setMsgGroupType(String msgGroupType) {
        this.msgGroupType = msgGroupType;
    }

    public String getMsgGroupTypeLabel() {
        return msgGroupTypeLabel;
    }

    public void setMsgGroupTypeLabel(String msgGroupTypeLabel) {
        this.msgGroupTypeLabel = msgGroupTypeLabel;
    }

    public String getMsgGroupCreateUser() {
        return msgGroupCreateUser;
    }

    public void setMsgGroupCreateUser(String msgGroupCreateUser) {
        this.msgGroupCreateUser = msgGroupCreateUser;
    }

    public String getMsgGroupCreateUserLabel() {
        return msgGroupCreateUserLabel;
    }

    public void setMsgGroupCreateUserLabel(String msgGroupCreateUserLabel) {
        this.msgGroupCreateUserLabel = msgGroupCreateUserLabel;
    }

    public String getOrderCompleteTime() {
        return orderCompleteTime;
    }

    public void setOrderCompleteTime(String orderCompleteTime) {
        this.orderCompleteTime = orderCompleteTime;
    }

    private String msgGroupSoft;


    /**
     * orderCompleteTime is kept as plain text, as is orderCancelTime lower down; no method parses,
     * orders or compares them, so the format is whatever the setter was given.
     */
    private String orderCompleteTime;

    public String getMsgGroupSoft() {
        return msgGroupSoft;
    }

    public void setMsgGroupSoft(String msgGroupSoft) {
        this.msgGroupSoft = msgGroupSoft;
    }

    private String msgGroupNewMsgDate;

    public String getMsgGroupNewMsgDate() {
        return msgGroupNewMsgDate;
    }

    public void setMsgGroupNewMsgDate(String msgGroupNewMsgDate) {
        this.msgGroupNewMsgDate = msgGroupNewMsgDate;
    }

    public String getMsgGroupImage() {
        return msgGroupImage;
    }

    public void setMsgGroupImage(String msgGroupImage) {
        this.msgGroupImage = msgGroupImage;
    }

    /**
     * A count held as a String; code that needs a number must parse it, and Integer.parseInt
     * throws NumberFormatException for null, empty or non-digit text.
     */
    private String notReadNum;

    public String getNotReadNum() {
        return notReadNum;
    }

    public void setNotReadNum(String notReadNum) {
        this.notReadNum = notReadNum;
    }

    /**
     * setLastMsg stores the given reference and getLastMsg returns that same object, so changes
     * made through either are seen by both. The msgTitle, msgContent and other msg* fields of this
     * class are separate and are not filled from lastMsg.
     */
    private LastMsg lastMsg;

    public LastMsg getLastMsg() {
        return lastMsg;
    }

    public void setLastMsg(LastMsg lastMsg) {
        this.lastMsg = lastMsg;
    }


    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgSent() {
        return msgSent;
    }

    public void setMsgSent(String msgSent) {
        this.msgSent = msgSent;
    }

    public String getMsgCreateTime() {
        return msgCreateTime;
    }

    public void setMsgCreateTime(String msgCreateTime) {
        this.msgCreateTime = msgCreateTime;
    }

    public String getMsgIsRead() {
        return msgIsRead;
    }

    public void setMsgIsRead(String msgIsRead) {
        this.msgIsRead = msgIsRead;
    }

    public String getMsgState() {
        return msgState;
    }

    public void setMsgState(String msgState) {
        this.msgState = msgState;
    }

    public String getMsgCreateUser() {
        return msgCreateUser;
    }

    public void setMsgCreateUser(String msgCreateUser) {
        this.msgCreateUser = msgCreateUser;
    }

    private String msgTitle;
    private String msgContent;
    private String msgSent;
    private String msgCreateTime;
    /**
     * msgIsRead and msgSent are Strings rather than booleans, so their values are whatever text
     * was stored; compare them with equals, since == on Strings tests object identity.
     */
    private String msgIsRead;
    private String msgState;//消息状态
    private String msgCreateUser;

    private String msgType;//消息类型
    private String msgValue;
    private String msgImage;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgValue() {
        return msgValue;
    }

    public void setMsgValue(String msgValue) {
        this.msgValue = msgValue;
    }

    public String getMsgGroupId() {
        return msgGroupId;
    }

    public void setMsgGroupId(String msgGroupId) {
        this.msgGroupId = msgGroupId;
    }

    public String getMsgImage() {
        return msgImage;
    }

    public void setMsgImage(String msgImage) {
        this.msgImage = msgImage;
    }

    public String getActualMoney() {
        return actualMoney;
    }

    public void setActualMoney(String actualMoney) {
        this.actualMoney = actualMoney;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public double getGoodsShowPrice() {
        return goodsShowPrice;
    }

    public void setGoodsShowPrice(double goodsShowPrice) {
        this.goodsShowPrice = goodsShowPrice;
    }

    /**
     * comment is an int, while commentId, goodsComment, commentTitle and commentImg are Strings;
     * all of them are separate fields with no link.
     */
    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    /**
     * imgHeight and imgWith are ints, so imgHeight / imgWith truncates (300 / 200 gives 1) and
     * throws ArithmeticException while imgWith is still at its starting 0; a fractional ratio
     * needs a cast to double first.
     */
    public int getImgWith() {
        return imgWith;
    }

    public void setImgWith(int imgWith) {
        this.imgWith = imgWith;
    }


    private String goodsType;
    private double goodsShowPrice;
    private int comment;

    private String commentId;

    private int imgHeight;
    private int imgWith;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    private String cardId;
    private String cardName;


    /**
     * Returns the stored raw code. The static getOrderState(String) shares the name but maps a
     * code to display text; Java picks between the two by argument count.
     */
    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderPayPrice() {
        return orderPayPrice;
    }

    public void setOrderPayPrice(String orderPayPrice) {
        this.orderPayPrice = orderPayPrice;
    }

    public String getGoodsImages() {
        return goodsImages;
    }

    public void setGoodsImages(String goodsImages) {
        this.goodsImages = goodsImages;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public double getGoodsSalePrice() {
        return goodsSalePrice;
    }

    public void setGoodsSalePrice(double goodsSalePrice) {
        this.goodsSalePrice = goodsSalePrice;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsParm() {
        return goodsParm;
    }

    public void setGoodsParm(String goodsParm) {
        this.goodsParm = goodsParm;
    }

    public String getOrderPayType() {
        return orderPayType;
    }

    public void setOrderPayType(String orderPayType) {
        this.orderPayType = orderPayType;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getOrderSellState() {
        return orderSellState;
    }

    public void setOrderSellState(String orderSellState) {
        this.orderSellState = orderSellState;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    /**
     * Only values equal to a case label in getOrderState produce non-empty text there;
     * orderSellState below is a separate field and is not consulted by that method.
     */
    private String orderState;
    private String orderPayPrice;
    private String goodsImages;
    /**
     * goodsPrice, goodsSalePrice and goodsShowPrice are doubles starting at 0.0, while price
     * further down is a String; the class does not relate any of them.
     */
    private double goodsPrice;
    private double goodsSalePrice;
    /**
     * hour and min are Strings stored without range checks, so "25" or "-1" is kept as given.
     */
    private String hour;
    private String min;
    private String s;
    private String goodsId;
    private String goodsName;
    private String goodsParm;
    private String orderPayType;
    /**
     * isCollect is an int starting at 0 and is separate from the String collectId; nothing here
     * limits it to 0 or 1.
     */
    private int isCollect;
    private String orderSellState;

    private String expressNo;

    /**
     * Maps an order-state code to a display string by switching on its text; the method is static
     * and reads no fields, so it neither consults nor updates orderState or orderStateLabel.
     * Switching on a null String throws NullPointerException, so a null argument fails here rather
     * than returning a value.
     */
    public static String getOrderState(String orderState) {
        // Starting at "" means a code that matches no case, such as "11", returns an empty string
        // rather than null.
        String state = "";
        // The 12 cases cover each distinct value among the 14 constants. ORDER_STATE_UNSELL and
        // ORDER_STATE_SELLED have no case of their own because "01" and "02" already appear
        // through ORDER_STATE_OBLIGATION and ORDER_STATE_WAITING, and a second label with the same
        // value would not compile.
        switch (orderState) {
            case ORDER_STATE_CANCLED:
                state = "\u5df2\u53d6\u6d88";
                // Each case ends in break; without it control would fall into the next case and
                // overwrite state, so "00" would end with the text of the ORDER_STATE_FINISH case.
                break;
            case ORDER_STATE_FINISH:
                state = "\u4ea4\u6613\u6210\u529f";
                break;
            // Also catches every "01" code stored as ORDER_STATE_UNSELL, since the switch sees
            // only the text.
            case ORDER_STATE_OBLIGATION:
                state = "\u5f85\u4ed8\u6b3e";
                break;
            case ORDER_STATE_REFUNDING:
                state = "\u6362\u8d27\u4e2d";
                break;
            case ORDER_STATE_WAIT_DELIVERY:
                state = "\u5f85\u53d1\u8d27";
                break;
            case ORDER_STATE_WAIT_RECEIVE:
                state = "\u5f85\u6536\u8d27";
                break;
            case ORDER_STATE_REFUND:
                state = "\u6362\u8d27\u5ba1\u6838\u4e2d";
                break;
            case ORDER_STATE_REFUND_AUDIT_SUCCESS:
                state = "\u6362\u8d27\u5ba1\u6838\u6210\u529f";
                break;
            case ORDER_STATE_REFUND_SUCCESS:
                state = "\u6362\u8d27\u6210\u529f";
                break;
            case ORDER_STATE_REFUND_FAIL:
                state = "\u6362\u8d27\u5931\u8d25";
                break;
            // Likewise handles "02" codes stored as ORDER_STATE_SELLED.
            case ORDER_STATE_WAITING:
                state = "\u8c03\u8d27\u4e2d";
                break;
            case ORDER_STATE_REFUND_SELL:
                state = "\u5df2\u8f6c\u5356";
                break;
        }
        return state;
    }

    private String goodsResell;


    private String goodsPrivilege;


    private String skuId;


    /**
     * distribuntorId and distributorId are two separate fields with separate accessors; writing
     * one does not change the other, so readers must use the same one the writer used.
     */
    private String distribuntorId;


    private String mainDistribuntor;


    /**
     * income, profit and mainIncome are Strings with no relation enforced between them; the class
     * computes none of them.
     */
    private String income;


    private String profit;


    private String mainIncome;


    private String distributorId;


    /**
     * startTime and endTime are separate from goodsSaleStarttime and goodsSaleEndtime, and no
     * check keeps a start before its end.
     */
    private String startTime;


    private String endTime;

    private String orderRemarks;
    /**
     * address holds an object, while addressId, receivingPeople, receivingPhone and
     * receivingAddress are separate Strings; setAddress does not fill those Strings, and
     * getAddress returns the same reference it was given.
     */
    private DefaultAddressResult address;
    private String receivingPeople;
    private String receivingPhone;
    private String receivingAddress;

    public String getOrderRemarks() {
        return orderRemarks;
    }

    public void setOrderRemarks(String orderRemarks) {
        this.orderRemarks = orderRemarks;
    }

    public DefaultAddressResult getAddress() {
        return address;
    }

    public void setAddress(DefaultAddressResult address) {
        this.address = address;
    }

    public String getReceivingPeople() {
        return receivingPeople;
    }

    public void setReceivingPeople(String receivingPeople) {
        this.receivingPeople = receivingPeople;
    }

    public String getReceivingPhone() {
        return receivingPhone;
    }

    public void setReceivingPhone(String receivingPhone) {
        this.receivingPhone = receivingPhone;
    }

    public String getReceivingAddress() {
        return receivingAddress;
    }

    public void setReceivingAddress(String receivingAddress) {
        this.receivingAddress = receivingAddress;
    }

    /**
     * goodsParameter is distinct from goodsParm and skuParameter; all three are plain Strings set
     * independently.
     */
    private String goodsParameter;
    /**
     * fileName and filePath are independent; no getter joins them, so a full path has to be built
     * by the caller.
     */
    private String fileName;

    private String filePath;

    /**
     * The exchange* contact fields are separate from the receiving* ones above; filling one set
     * leaves the other null.
     */
    private String exchangeAddress;
    private String exchangeName;
    private String exchangePhone;

    /**
     * own and doZan are booleans starting at false; doZan is unrelated to the int zan, so setting
     * doZan does not change that count.
     */
    private boolean own;
    private boolean doZan;

    private String createUserImage;
    private String userType;

    /**
     * parentId is a String, and the int toParent further down is a separate field; neither is
     * derived from the other.
     */
    private String parentId;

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

    // 发送人头像
    private String sendUserImage;
    // 发送人类型
    private String sendUserType;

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

    /**
     * createUserName and sendUserName pair with createUserImage and sendUserImage, but each of the
     * four is set on its own.
     */
    private String createUserName;
    private String sendUserName;

    private String sendId;

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    /**
     * haveImage is a String rather than a boolean, so tests on it must compare text with equals.
     */
    private String haveImage;

    public String getHaveImage() {
        return haveImage;
    }

    public void setHaveImage(String haveImage) {
        this.haveImage = haveImage;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getCreateUserImage() {
        return createUserImage;
    }

    public void setCreateUserImage(String createUserImage) {
        this.createUserImage = createUserImage;
    }

    /**
     * orderId, orderNo and id are three separate Strings; none is filled from another.
     */
    private String orderId;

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

    private int zan;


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

    private int toParent;

    public SlaveComments getSlaveComments() {
        return slaveComments;
    }

    public void setSlaveComments(SlaveComments slaveComments) {
        this.slaveComments = slaveComments;
    }

    /**
     * setSlaveComments stores the given reference and getSlaveComments returns it, so later
     * changes to that object show here too.
     */
    private SlaveComments slaveComments;


    private String skuParameter;

    public String getSkuParameter() {
        return skuParameter;
    }

    public void setSkuParameter(String skuParameter) {
        this.skuParameter = skuParameter;
    }


    /**
     * totalRows and page are plain ints; no method here works out a page count or checks page
     * against totalRows.
     */
    private int totalRows;

    public int getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }

    private String additionalConment;

    public String getAdditionalConment() {
        return additionalConment;
    }

    public void setAdditionalConment(String additionalConment) {
        this.additionalConment = additionalConment;
    }

    private String additionalDateString;

    public String getAdditionalDateString() {
        return additionalDateString;
    }

    public void setAdditionalDateString(String additionalDateString) {
        this.additionalDateString = additionalDateString;
    }

    /**
     * setCommentImgList keeps the caller's list reference without copying it, and the getter
     * returns the same list, so adding to it through either side changes what both see; it stays
     * null until set.
     */
    private List<String> commentImgList;

    public List<String> getCommentImgList() {
        return commentImgList;
    }

    public void setCommentImgList(List<String> commentImgList) {
        this.commentImgList = commentImgList;
    }

    /**
     * Same sharing as commentImgList: the list passed in is the one returned, and it is a
     * different list from commentImgList.
     */
    private List<String> additionalCommentImgList;

    public List<String> getAdditionalCommentImgList() {
        return additionalCommentImgList;
    }

    public void setAdditionalCommentImgList(List<String> additionalCommentImgList) {
        this.additionalCommentImgList = additionalCommentImgList;
    }

    /**
     * The only instance field with an initializer, so a new object reports page 1 while every
     * other int reads 0.
     */
    private int page = 1;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * A field of this same class, so instances can nest to any depth. Assigning an object to its
     * own briefGoodsAppVO makes a cycle, which Java serialization handles by back-reference but
     * which code walking the chain without a visited check would loop on.
     */
    private GoodsSellOrderResult briefGoodsAppVO;

    public GoodsSellOrderResult getBriefGoodsAppVO() {
        return briefGoodsAppVO;
    }

    public void setBriefGoodsAppVO(GoodsSellOrderResult briefGoodsAppVO) {
        this.briefGoodsAppVO = briefGoodsAppVO;
    }

    public String getCommentImg() {
        return commentImg;
    }

    public void setCommentImg(String commentImg) {
        this.commentImg = commentImg;
    }

    public String getCommentTitle() {
        return commentTitle;
    }

    public void setCommentTitle(String commentTitle) {
        this.commentTitle = commentTitle;
    }

    /**
     * commentImg is a single String, separate from commentImgList and commentImgDetails; setting
     * one does not populate the others.
     */
    private String commentImg;
    private String commentTitle;

    private CommentImgDetails commentImgDetails;

    public CommentImgDetails getCommentImgDetails() {
        return commentImgDetails;
    }

    public void setCommentImgDetails(CommentImgDetails commentImgDetails) {
        this.commentImgDetails = commentImgDetails;
    }

    private String collectId;
    private String userName;
    private String userImg;
    /**
     * status is a separate String from orderState, orderSellState and msgState; getOrderState does
     * not read it.
     */
    private String status;

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private String number;
    private String discountType;
    /**
     * scale is distinct from sourceScale, depositScale and serviceChargeScale, and phone from
     * userPhone, receivingPhone and exchangePhone; each is set on its own.
     */
    private String scale;
    private String phone;
    private String userImages;
    private String orderQuantity;
    private String rental;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserImages() {
        return userImages;
    }

    public void setUserImages(String userImages) {
        this.userImages = userImages;
    }

    public String getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(String orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public String getRental() {
        return rental;
    }

    public void setRental(String rental) {
        this.rental = rental;
    }


    public String getExchangeAddress() {
        return exchangeAddress;
    }

    public void setExchangeAddress(String exchangeAddress) {
        this.exchangeAddress = exchangeAddress;
    }

    public String getExchangeName() {
        return exchangeName;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public String getExchangePhone() {
        return exchangePhone;
    }

    public void setExchangePhone(String exchangePhone) {
        this.exchangePhone = exchangePhone;
    }

    public String getGoodsParameter() {
        return goodsParameter;
    }

    public void setGoodsParameter(String goodsParameter) {
        this.goodsParameter = goodsParameter;
    }


    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectTitleImage() {
        return subjectTitleImage;
    }

    public void setSubjectTitleImage(String subjectTitleImage) {
        this.subjectTitleImage = subjectTitleImage;
    }

    private String subjectName;
    private String subjectTitleImage;

    /**
     * type is independent of goodsType, userType, orderType and msgType; the class holds no rule
     * linking them.
     */
    private String type;
    private String codeId;
    private String codeName;
    private String subjectTitle;
    private String name;
    /**
     * price is a String, unlike the double goodsPrice, so it is kept exactly as given with no
     * numeric check.
     */
    private String price;
    private String fixingAmount;
    private String effectiveDays;
    private String donation;
    private String bindId;
    private String bindCodeName;
    /**
     * allNum and limitNum are Strings with no comparison between them; a limitNum larger than
     * allNum is stored as is.
     */
    private String allNum;
    private String limitNum;
    private String activityName;
    private String activityImage;
    private String activityLogo;
    /**
     * activityColor and activityUrl are stored verbatim; no format check is done on either.
     */
    private String activityColor;
    private String activityLimit;
    private String activityUrl;


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    /**
     * setYmBrandVOS keeps the caller's list reference and the getter hands back the same list, so
     * edits through either are shared.
     */
    private List<YmBrandVOS> ymBrandVOS;

    public List<YmBrandVOS> getYmBrandVOS() {
        return ymBrandVOS;
    }


    public void setYmBrandVOS(List<YmBrandVOS> ymBrandVOS) {
        this.ymBrandVOS = ymBrandVOS;
    }


    public String getSubjectTitle() {
        return subjectTitle;
    }

    public void setSubjectTitle(String subjectTitle) {
        this.subjectTitle = subjectTitle;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;

    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFixingAmount() {
        return fixingAmount;
    }

    public void setFixingAmount(String fixingAmount) {
        this.fixingAmount = fixingAmount;
    }

    public String getEffectiveDays() {
        return effectiveDays;
    }

    public void setEffectiveDays(String effectiveDays) {
        this.effectiveDays = effectiveDays;
    }

    public String getDonation() {
        return donation;
    }

    public void setDonation(String donation) {
        this.donation = donation;
    }

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public String getBindCodeName() {
        return bindCodeName;
    }

    public void setBindCodeName(String bindCodeName) {
        this.bindCodeName = bindCodeName;
    }

    public String getAllNum() {
        return allNum;
    }

    public void setAllNum(String allNum) {
        this.allNum = allNum;
    }

    public String getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(String limitNum) {
        this.limitNum = limitNum;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityImage() {
        return activityImage;
    }

    public void setActivityImage(String activityImage) {
        this.activityImage = activityImage;
    }

    public String getActivityLogo() {
        return activityLogo;
    }

    public void setActivityLogo(String activityLogo) {
        this.activityLogo = activityLogo;
    }

    public String getActivityColor() {
        return activityColor;
    }

    public void setActivityColor(String activityColor) {
        this.activityColor = activityColor;
    }

    public String getActivityLimit() {
        return activityLimit;
    }

    public void setActivityLimit(String activityLimit) {
        this.activityLimit = activityLimit;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    private String goodsComment;

    public String getGoodsComment() {
        return goodsComment;
    }

    public void setGoodsComment(String goodsComment) {
        this.goodsComment = goodsComment;
    }

    /**
     * The star ratings are ints starting at 0 with no range check, so setGoodsStar(7) or
     * setGoodsStar(-1) is kept unchanged.
     */
    private int goodsStar;
    private int waiterStar;
    private int logisticsStar;

    public int getGoodsStar() {
        return goodsStar;
    }

    public void setGoodsStar(int goodsStar) {
        this.goodsStar = goodsStar;
    }

    public int getWaiterStar() {
        return waiterStar;
    }

    public void setWaiterStar(int waiterStar) {
        this.waiterStar = waiterStar;
    }

    public int getLogisticsStar() {
        return logisticsStar;
    }

    public void setLogisticsStar(int logisticsStar) {
        this.logisticsStar = logisticsStar;
    }

    /**
     * commentGrade is a String and is not computed from goodsStar, waiterStar or logisticsStar.
     */
    private String commentGrade;
    private String createDateLabel;
    private String createUser;

    public String getCommentGrade() {
        return commentGrade;
    }

    public void setCommentGrade(String commentGrade) {
        this.commentGrade = commentGrade;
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


    private String orderDiscountPrice;//订单折扣价格
    private String orderCancelTime;//订单取消时间
    private String orderType;

    private String orderProfitDiscount;//分成折扣比例

    private String goodsSaleStarttime;//活动开始时间
    private String goodsSaleEndtime; //活动结束时间
    private String goodsWaitDays; //待转卖天数

    private String distributorCodeTypeLabel;
    private String userPhone;
    /**
     * distributorAmount, platformAmount and actualAmount are separate Strings; the class neither
     * computes actualAmount from the other two nor checks that they add up.
     */
    private String distributorAmount;
    private String platformAmount;
    private String actualAmount;

    private String depositScale;

    /**
     * serviceCharge is not computed from serviceChargeScale or depositScale; each is stored as
     * text exactly as it was set.
     */
    private String serviceChargeScale;
    private String serviceCharge;

    public String getDistributorCodeTypeLabel() {
        return distributorCodeTypeLabel;
    }

    public void setDistributorCodeTypeLabel(String distributorCodeTypeLabel) {
        this.distributorCodeTypeLabel = distributorCodeTypeLabel;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getDistributorAmount() {
        return distributorAmount;
    }

    public void setDistributorAmount(String distributorAmount) {
        this.distributorAmount = distributorAmount;
    }

    public String getPlatformAmount() {
        return platformAmount;
    }

    public void setPlatformAmount(String platformAmount) {
        this.platformAmount = platformAmount;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getDepositScale() {
        return depositScale;
    }

    public void setDepositScale(String depositScale) {
        this.depositScale = depositScale;
    }

    public String getServiceChargeScale() {
        return serviceChargeScale;
    }

    public void setServiceChargeScale(String serviceChargeScale) {
        this.serviceChargeScale = serviceChargeScale;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getOrderDiscountPrice() {
        return orderDiscountPrice;
    }

    public void setOrderDiscountPrice(String orderDiscountPrice) {
        this.orderDiscountPrice = orderDiscountPrice;
    }

    public String getOrderCancelTime() {
        return orderCancelTime;
    }

    public void setOrderCancelTime(String orderCancelTime) {
        this.orderCancelTime = orderCancelTime;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderProfitDiscount() {
        return orderProfitDiscount;
    }

    public void setOrderProfitDiscount(String orderProfitDiscount) {
        this.orderProfitDiscount = orderProfitDiscount;
    }

    public String getGoodsSaleStarttime() {
        return goodsSaleStarttime;
    }

    public void setGoodsSaleStarttime(String goodsSaleStarttime) {
        this.goodsSaleStarttime = goodsSaleStarttime;
    }

    public String getGoodsSaleEndtime() {
        return goodsSaleEndtime;
    }

    public void setGoodsSaleEndtime(String goodsSaleEndtime) {
        this.goodsSaleEndtime = goodsSaleEndtime;
    }

    public String getGoodsWaitDays() {
        return goodsWaitDays;
    }

    public void setGoodsWaitDays(String goodsWaitDays) {
        this.goodsWaitDays = goodsWaitDays;
    }

    public String getGoodsResell() {
        return goodsResell;
    }

    public void setGoodsResell(String goodsResell) {
        this.goodsResell = goodsResell;
    }

    public String getGoodsPrivilege() {
        return goodsPrivilege;
    }

    public void setGoodsPrivilege(String goodsPrivilege) {
        this.goodsPrivilege = goodsPrivilege;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getDistribuntorId() {
        return distribuntorId;
    }

    public void setDistribuntorId(String distribuntorId) {
        this.distribuntorId = distribuntorId;
    }

    public String getMainDistribuntor() {
        return mainDistribuntor;
    }

    public void setMainDistribuntor(String mainDistribuntor) {
        this.mainDistribuntor = mainDistribuntor;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getMainIncome() {
        return mainIncome;
    }

    public void setMainIncome(String mainIncome) {
        this.mainIncome = mainIncome;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }


    /**
     * Each all/direct/indirect group is three independent Strings; calling setDirectRental("30")
     * and setIndirectRental("20") leaves allRental null until setAllRental is called, and no check
     * ties an all* value to the sum of its parts.
     */
    private String allProfit;
    private String directProfit;
    private String indirectProfig;
    private String allRental;
    private String directRental;
    private String indirectRental;
    private String allOrderNum;
    private String directOrderNum;
    private String indirectOrderNum;
    /**
     * disstributorNum is a separate count from allUserNum, directUserNum and indirectUserNum, and
     * is held as a String like them.
     */
    private String disstributorNum;
    private String allUserNum;
    private String directUserNum;
    private String indirectUserNum;

    public String getAllProfit() {
        return allProfit;
    }

    public void setAllProfit(String allProfit) {
        this.allProfit = allProfit;
    }

    public String getDirectProfit() {
        return directProfit;
    }

    public void setDirectProfit(String directProfit) {
        this.directProfit = directProfit;
    }

    public String getIndirectProfig() {
        return indirectProfig;
    }

    public void setIndirectProfig(String indirectProfig) {
        this.indirectProfig = indirectProfig;
    }

    public String getAllRental() {
        return allRental;
    }

    public void setAllRental(String allRental) {
        this.allRental = allRental;
    }

    public String getDirectRental() {
        return directRental;
    }

    public void setDirectRental(String directRental) {
        this.directRental = directRental;
    }

    public String getIndirectRental() {
        return indirectRental;
    }

    public void setIndirectRental(String indirectRental) {
        this.indirectRental = indirectRental;
    }

    public String getAllOrderNum() {
        return allOrderNum;
    }

    public void setAllOrderNum(String allOrderNum) {
        this.allOrderNum = allOrderNum;
    }

    public String getDirectOrderNum() {
        return directOrderNum;
    }

    public void setDirectOrderNum(String directOrderNum) {
        this.directOrderNum = directOrderNum;
    }

    public String getIndirectOrderNum() {
        return indirectOrderNum;
    }

    public void setIndirectOrderNum(String indirectOrderNum) {
        this.indirectOrderNum = indirectOrderNum;
    }

    public String getDisstributorNum() {
        return disstributorNum;
    }

    public void setDisstributorNum(String disstributorNum) {
        this.disstributorNum = disstributorNum;
    }

    public String getAllUserNum() {
        return allUserNum;
    }

    public void setAllUserNum(String allUserNum) {
        this.allUserNum = allUserNum;
    }

    public String getDirectUserNum() {
        return directUserNum;
    }

    public void setDirectUserNum(String directUserNum) {
        this.directUserNum = directUserNum;
    }

    public String getIndirectUserNum() {
        return indirectUserNum;
    }

    public void setIndirectUserNum(String indirectUserNum) {
        this.indirectUserNum = indirectUserNum;
    }

    /**
     * Returns only the stored name; filePath is kept separately and is not combined with it here.
     */
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
