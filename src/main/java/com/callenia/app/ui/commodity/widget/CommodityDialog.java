/*
 * A bottom-sheet dialog for choosing one value in each spec group and a quantity, and for
 * resolving the SKU that matches that choice. The constructor only stores the groups, the SKUs,
 * the stock, the purchase limit and the price mode; onCreate preselects the first value of every
 * group and fills in the labels. Each selection is kept in keyValueList and joined into the
 * comma-separated id string paramsId. paramsId is compared with each SKU's own id list, joined the
 * same way, to set stock, limit, price and skuId; onItemClick repeats this after every tap. The
 * plus and minus buttons keep the quantity within stock and limit, and confirm passes a
 * "value&value@count" string plus skuId to the listener.
 */
package com.callenia.app.ui.commodity.widget;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.bumptech.glide.Glide;
import com.callenia.app.R;
import com.callenia.app.model.bean.KeyValue;
import com.callenia.app.ui.commodity.adapter.CommodityDialogAdapter;
import com.callenia.app.ui.commodity.bean.ParameterNameVOS;
import com.callenia.app.ui.commodity.bean.SkuVOS;
import com.callenia.app.ui.commodity.bean.YmParameterVOS;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.utils.ToastUtil;
import com.callenia.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义：商品规格与数量选择
 */

public class CommodityDialog extends AppCompatDialog implements CommodityDialogAdapter.ItemClickListener{

    /**
     * Receives the confirmed selection string and SKU id; it is called only from
     * onBtnConfirmClicked, just before the dialog is cancelled.
     */
    private OnItemCheckedCommodityListener listener;
    private Activity context;

    /**
     * Also called inside the dialog whenever a SKU match is found or cleared, so the add-count
     * check always sees the stock of the current combination.
     */
    public void setmSurplusCount(int mSurplusCount) {
        this.mSurplusCount = mSurplusCount;
    }

    public void setmGoodsBuyNum(int mGoodsBuyNum) {
        this.mGoodsBuyNum = mGoodsBuyNum;
    }

    @BindView(R.id.rv_property)
    RecyclerView rvProperty;

    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.iv_small_logo)
    ImageView iv_small_logo;

    @BindView(R.id.tv_kucun)
    TextView tv_kucun;

    @BindView(R.id.tv_minmax_price)
    TextView tv_minmax_price;

    @BindView(R.id.tv_param)
    TextView tv_param;

    /**
     * Index into imageUrls of the picture shown in iv_small_logo and opened first in the viewer;
     * only taps in group 0 change it.
     */
    private int imagePosition=0;
    private int mSurplusCount; // 剩余库存量
    /**
     * A value of 0 is treated as "no limit" by the add-count check, which then falls back to the
     * stock.
     */
    private int mGoodsBuyNum = 0; // 最大购买个数
    private int mGoodsNum = 1; // 购买的商品数量
    /**
     * A value of 1 selects the peak price of each SKU; any other value selects the basic price.
     */
    private int buyType = 0;

    /**
     * Name of the value tapped most recently, in any group, which is handed to the picture viewer;
     * it is cleared on deselection.
     */
    private String recheckName = ""; // 选中的规格名称
    /**
     * Null until a SKU matches, and set to null again by onItemClick before every re-match.
     */
    private String skuId;
    private List<String> imageUrls = new ArrayList<>();
    private List<ParameterNameVOS> list =new ArrayList<>();
    private List<SkuVOS> skuVOSList = new ArrayList<>();

    private CommodityDialogAdapter adapter;
    private List<KeyValue> keyValueList = new ArrayList<>();

    /**
     * Ids of the chosen values, in group order and joined by commas, for example "11,22"; it must
     * use the same format as the strings built from SkuVOS.getLongs().
     */
    private String paramsId = "";

    /**
     * Only stores the arguments; no view exists yet, so all binding and label work waits for
     * onCreate.
     */
    public CommodityDialog(Activity context, List<ParameterNameVOS> list, List<SkuVOS> skuVOSList, int mSurplusCount,int mGoodsBuyNum,int buyType,OnItemCheckedCommodityListener listener) {
        super(context, R.style.dialog_style_btm_in_btm_out);
        this.listener = listener;
        this.context = context;
        this.list = list;
        this.skuVOSList = skuVOSList;
        this.mSurplusCount=mSurplusCount;
        this.mGoodsBuyNum = mGoodsBuyNum;
        this.buyType =buyType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout);

        ButterKnife.bind(this);
        // Makes the window full width and anchors it to the bottom of the screen.
        if (getWindow() != null) {
            getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.BOTTOM);
        }

        rvProperty.setLayoutManager(new LinearLayoutManager(context));
        // This replaces the manager set on the line above; turning off vertical scrolling lets the
        // whole list lay out at full height inside the dialog.
        rvProperty.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        rvProperty.setNestedScrollingEnabled(false);
        rvProperty.setHasFixedSize(true);
        rvProperty.setFocusable(false);
        adapter =new CommodityDialogAdapter();
        adapter.setContext(context);
        adapter.addData(this.list);
        rvProperty.setAdapter(adapter);
        adapter.setItemClickListener(this);

        // 初始化
        for (int i = 0; i < this.list.size(); i++) {
            KeyValue keyValue = new KeyValue();
            keyValue.setKey(this.list.get(i).getName());
            keyValue.setValue(this.list.get(i).getYmParameterVOS().get(0).getName());
            keyValue.setId(this.list.get(i).getYmParameterVOS().get(0).getId());
            keyValueList.add(keyValue);
        }

        // For example, first values "Red"/"L" with ids "11"/"22" give the label "Red,L" and
        // paramsId "11,22".
        String paramsText = "";
        for (int i = 0; i < keyValueList.size(); i++) {
            if(i == keyValueList.size()-1){
                paramsText += keyValueList.get(i).getValue();
                paramsId +=keyValueList.get(i).getId();
            }else {
                paramsText += keyValueList.get(i).getValue() + ",";
                paramsId += keyValueList.get(i).getId()+",";
            }
        }
        tv_param.setText(paramsText);
        tv_kucun.setText("库存:"+mSurplusCount);

        // Shows a min-max range across all SKUs; the next loop replaces it with a single price if
        // the preselected combination matches a SKU.
        List<Double> doubleList = new ArrayList<>();
        for (int i = 0; i < skuVOSList.size(); i++) {
            if(buyType==1){
                doubleList.add(Double.valueOf(skuVOSList.get(i).getSkuPeakPrice()));
            }else {
                doubleList.add(Double.valueOf(skuVOSList.get(i).getSkuBasicPrice()));
            }
        }
        tv_minmax_price.setText(Utils.getMinDouble(doubleList)+"-"+Utils.getMaxDouble(doubleList));

        // Each SKU's id list is joined with commas, and the result is compared with paramsId after
        // each id is appended. When several SKUs match, the last one wins.
        for (int i = 0; i < skuVOSList.size(); i++) {
            String parameterId = "";
            for (int j = 0; j < skuVOSList.get(i).getLongs().size(); j++) {
                if (j == skuVOSList.get(i).getLongs().size() - 1) {
                    parameterId += skuVOSList.get(i).getLongs().get(j);
                } else {
                    parameterId += skuVOSList.get(i).getLongs().get(j) + ",";
                }
                if (paramsId.equals(parameterId)) {
                    setmSurplusCount(skuVOSList.get(i).getSkuInventory());
                    setmGoodsBuyNum(skuVOSList.get(i).getSkuLimit());
                    tv_kucun.setText("库存:"+skuVOSList.get(i).getSkuInventory());
                    if(buyType==1) {
                        tv_minmax_price.setText(skuVOSList.get(i).getSkuPeakPrice()+"");
                    }else {
                        tv_minmax_price.setText(skuVOSList.get(i).getSkuBasicPrice()+"");
                    }
                    skuId =skuVOSList.get(i).getId();
                }
            }
        }

        // Images come from the first group only, one per value, so an item index in group 0 can be
        // used directly as imagePosition.
        for (int i = 0; !this.list.isEmpty() && i < this.list.get(0).getYmParameterVOS().size(); i++) {
            imageUrls.add(this.list.get(0).getYmParameterVOS().get(i).getImg());
        }

        iv_small_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureConfig pictureConfig =
                        new PictureConfig.Builder().setListData((ArrayList<String>) imageUrls)
                                .setPosition(imagePosition)                 //图片下标（即第几张）
                                .setDownloadPath("pictureviewer")    //图片下载地址
                                .setIsShowNumber(true)        //是否显示数字下标
                                .needDownload(true)            //是否显示下载按钮
                                .setPlacrHolder(R.drawable.icon_list_default) //占位符
                                .build();
                ImagePagerActivity.startActivity(context, pictureConfig, recheckName);
            }
        });

        // The bounds check covers an empty first group or an empty list of groups.
        if (imagePosition < imageUrls.size() && StringUtils.isNotEmpty(imageUrls.get(imagePosition))) {
            Glide.with(context).load(imageUrls.get(imagePosition).toString()).into(iv_small_logo);
        }

    }

    /**
     * mGoodsNum can reach 0 when onItemClick lowers it to a stock of 0, which this check turns
     * into a toast.
     */
    @OnClick(R.id.btn_confirm)
    public void onBtnConfirmClicked() {
        if (mGoodsNum < 1) {
            ToastUtil.shortShow("库存不足");
            return;
        }
        // Values are joined with "&" and followed by "@count". Two groups "Red","L" with 2 items
        // give "Red&L@2"; a single group gives "Red&@2"; no groups give "&@2". An empty value
        // stops with a toast naming its group.
        String paramName = "";
        if (keyValueList.size() > 0) {
            for (int i = 0; i < keyValueList.size(); i++) {
                KeyValue keyValue = keyValueList.get(i);
                if (StringUtils.isEmpty(keyValue.getValue())) {
                    ToastUtil.shortShow("请选择" + keyValue.getKey());
                    return;
                } else {
                    if (keyValueList.size() == 1) {
                        paramName += keyValue.getValue() + "&";
                    } else {
                        if (i == (keyValueList.size() - 1)) {
                            paramName += keyValue.getValue();
                        } else {
                            paramName += keyValue.getValue() + "&";
                        }
                    }
                }
            }

            paramName += "@" + mGoodsNum;

            listener.onChecked(paramName,skuId);
        } else {
            listener.onChecked("&" + "@" + mGoodsNum,skuId);
        }
        cancel();
    }

    /**
     * An itemIndex of -1 means the value in that group was deselected; its value and id become
     * empty, so confirm will then ask the user to choose that group.
     */
    @Override
    public void onItemClick(int groupIndex, int itemIndex) {
        String id ="";

        // Only group 0 drives the preview image, matching the way imageUrls was filled.
        if (groupIndex == 0 && itemIndex != -1) {
            imagePosition = itemIndex;
            if (StringUtils.isNotEmpty(imageUrls.get(imagePosition))) {
                Glide.with(context).load(imageUrls.get(imagePosition)).into(iv_small_logo);
            }
        }
        if(itemIndex == -1){
            recheckName = "";
        }else{
            recheckName = list.get(groupIndex).getYmParameterVOS().get(itemIndex).getName();
            id = list.get(groupIndex).getYmParameterVOS().get(itemIndex).getId();
        }
        keyValueList.get(groupIndex).setValue(recheckName);
        keyValueList.get(groupIndex).setKey(list.get(groupIndex).getName());
        keyValueList.get(groupIndex).setId(id);

        // paramsId is rebuilt from scratch with the same format as in onCreate; an empty id still
        // keeps its comma slot, for example ",22".
        paramsId = "";
        String paramsText = "";
        for (int i = 0; i < keyValueList.size(); i++) {
            if(i == keyValueList.size()-1){
                paramsText += keyValueList.get(i).getValue();
                paramsId +=keyValueList.get(i).getId();
            }else {
                paramsText += keyValueList.get(i).getValue() + ",";
                paramsId += keyValueList.get(i).getId()+",";
            }
        }
        tv_param.setText(paramsText);

        // Clearing skuId, stock and limit first means a combination with no matching SKU leaves
        // stock 0, so the add button only toasts and skuId stays null.
        skuId = null;
        setmSurplusCount(0);
        setmGoodsBuyNum(0);
        tv_kucun.setText("库存:0");
        for (int i = 0; i < skuVOSList.size(); i++) {
            String parameterId = "";
            for (int j = 0; j < skuVOSList.get(i).getLongs().size(); j++) {
                if (j == skuVOSList.get(i).getLongs().size() - 1) {
                    parameterId += skuVOSList.get(i).getLongs().get(j);
                } else {
                    parameterId += skuVOSList.get(i).getLongs().get(j) + ",";
                }
                if (paramsId.equals(parameterId)) {
                    setmSurplusCount(skuVOSList.get(i).getSkuInventory());
                    setmGoodsBuyNum(skuVOSList.get(i).getSkuLimit());
                    tv_kucun.setText("库存:"+skuVOSList.get(i).getSkuInventory());
                    if(buyType==1) {
                        tv_minmax_price.setText(skuVOSList.get(i).getSkuPeakPrice()+"");
                    }else {
                        tv_minmax_price.setText(skuVOSList.get(i).getSkuBasicPrice()+"");
                    }
                    skuId =skuVOSList.get(i).getId();

                    // Lowers the quantity to the new stock, for example 5 down to 3. With a stock
                    // of 0 the quantity becomes 0, and confirm then shows the out-of-stock toast.
                    if (mSurplusCount < mGoodsNum){
                        mGoodsNum = mSurplusCount;
                        tvCount.setText(String.valueOf(mGoodsNum));
                    }
                }
            }
        }

    }

    @OnClick({R.id.tv_sub_count, R.id.tv_add_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sub_count:
                // The minus button never takes the quantity below 1.
                if (mGoodsNum > 1) {
                    mGoodsNum = mGoodsNum - 1;
                    tvCount.setText(String.valueOf(mGoodsNum));
                }
                break;
            case R.id.tv_add_count:
                int limit;// 限购
                String error;
                // With stock 10 and limit 3 the cap is 3 and the toast gives the limit. With stock
                // 2 and limit 3, or with limit 0, the cap is the stock and the toast says out of
                // range.
                if (mSurplusCount >= mGoodsBuyNum && mGoodsBuyNum != 0) {
                    limit = mGoodsBuyNum;
                    error = "该商品限购" + mGoodsBuyNum + "件";
                } else {
                    limit = mSurplusCount;
                    error = "数量超出范围";
                }
                // A cap of 0 always shows the toast, so nothing can be added while no SKU is
                // matched.
                if (limit > 0 && mGoodsNum < limit) {
                    mGoodsNum = mGoodsNum + 1;
                    tvCount.setText(String.valueOf(mGoodsNum));
                } else {
                    ToastUtil.shortShow(error);
                }
                break;
        }
    }

    /**
     * The item argument has the "value&value@count" format built in onBtnConfirmClicked; id is the
     * matched SKU id and may be null.
     */
    public interface OnItemCheckedCommodityListener {
        void onChecked(String item,String id);
    }
}
