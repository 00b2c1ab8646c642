/*
 * A dialog at the bottom of the screen where the user picks one entry from each of two string
 * lists, shown in LabelsCheckStrView grids, sets a purchase quantity, and confirms. onCreate fills
 * in defaults: an empty heading falls back to built-in text, a null or empty list hides its
 * heading, and each non-empty list preselects its first entry. The grid callbacks and the quantity
 * buttons update recheckName, recheckName2 and mGoodsNum, which onBtnConfirmClicked joins into one
 * string for the listener. The quantity ceiling is the smaller of the stock and the purchase
 * limit.
 */
package com.callenia.app.ui.commodity.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.callenia.app.R;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.utils.ToastUtil;
import com.callenia.app.widget.LabelsCheckStrView;

import java.util.ArrayList;
import java.util.List;

public class CommodityChangeDialog extends AppCompatDialog {
    private OnItemCheckedCommodityListener listener;
    private Activity context;

    /**
     * Current picks from list and list2. A grid reporting -1 sets the pick to an empty string,
     * which confirm rejects.
     */
    private String recheckName, recheckName2;

    private MyAdapter adapter;
    /**
     * Holds the checkbox currently checked among MyAdapter's rows; MyAdapter2 uses cbRecord2 the
     * same way.
     */
    private CheckBox cbRecord;

    private MyAdapter2 adapter2;
    private CheckBox cbRecord2;

    @BindView(R.id.grid_model)
    LabelsCheckStrView grid_model;
    @BindView(R.id.grid_param)
    LabelsCheckStrView grid_param;

    @BindView(R.id.tv_minmax_price)
    TextView tv_minmax_price;
    @BindView(R.id.iv_small_logo)
    ImageView iv_small_logo;

    @BindView(R.id.tv_kucun)
    TextView tv_kucun;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_param_name)
    TextView tv_param_name;
    @BindView(R.id.tv_model_name)
    TextView tv_model_name;

    @BindView(R.id.tv_param)
    TextView tv_param;


    /**
     * Quantity to report. onCreate sets it to 1, and the decrease button never takes it below 1.
     */
    private int mGoodsNum;
    private int mSurplusCount;//库存
    private List<String> list = new ArrayList<>();
    private List<String> list2 = new ArrayList<>();

    private int mGoodsBuyNum = 0;//限购数量
    private String paramName = "参数", modelName = "规格";


    public interface OnItemCheckedCommodityListener {
        void onChecked(String str);
    }


    /**
     * Lists and headings are stored as given. Null lists and empty headings are handled in
     * onCreate, not here, and the listener must be non-null for confirm to work.
     */
    public CommodityChangeDialog(Activity context, List<String> list, List<String> list2, int mSurplusCount, int mGoodsBuyNum, String paramName, String modelName, OnItemCheckedCommodityListener listener) {
        super(context, R.style.dialog_style_btm_in_btm_out);
        this.listener = listener;
        this.context = context;
        this.list = list;
        this.list2 = list2;
        this.mSurplusCount = mSurplusCount;
        this.mGoodsBuyNum = mGoodsBuyNum;
        this.paramName = paramName;
        this.modelName = modelName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vehicle_recheck_dialog);
        ButterKnife.bind(this);
        if (getWindow() != null) {
            getWindow().setLayout(-1, -2);
            getWindow().setGravity(Gravity.BOTTOM);
        }

        // A missing or empty heading still shows a default label.
        if (StringUtils.isEmpty(paramName)) {
            paramName = "参数";
        }
        if (StringUtils.isEmpty(modelName)) {
            modelName = "规格";
        }

        tv_param_name.setText(paramName);
        tv_model_name.setText(modelName);
        // A null list becomes a new empty ArrayList, so later size() calls and the picture-viewer
        // cast work. An empty list leaves its pick null.
        if (list != null) {
            if (list.size() == 0) {
                tv_param_name.setVisibility(View.GONE);
            } else {
                recheckName = list.get(0);
            }
        } else {
            list = new ArrayList<>();
            tv_param_name.setVisibility(View.GONE);
        }
        if (list2 != null) {
            if (list2.size() == 0) {
                tv_model_name.setVisibility(View.GONE);
            } else {
                recheckName2 = list2.get(0);
            }
        } else {
            list2 = new ArrayList<>();
            tv_model_name.setVisibility(View.GONE);
        }


        // A grid is set up only for a non-empty list, so a hidden heading also has no options
        // under it.
        if (list.size() > 0) {
            grid_param.initView(list, context, new LabelsCheckStrView.OnCheckItem() {
                @Override
                public void onItemCheck(int position) {

                    // The grid reports -1 when nothing is selected. Storing an empty string makes
                    // confirm ask the user to choose.
                    if (position == -1) {
                        recheckName = "";
                    } else {
                        recheckName = list.get(position);
                    }
                    Log.e("CommodityDialog", "recheckName:" + recheckName);
                }
            });
        }

        if (list2.size() > 0) {
            grid_model.initView(list2, context, new LabelsCheckStrView.OnCheckItem() {
                @Override
                public void onItemCheck(int position) {

                    if (position == -1) {
                        recheckName2 = "";
                    } else {
                        recheckName2 = list2.get(position);
                    }
                    Log.e("CommodityDialog", "recheckName2:" + recheckName2);
                }
            });
        }


        mGoodsNum = 1;

        iv_small_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The param list also serves as the list of image addresses. The cast needs list
                // to be an ArrayList. That holds when onCreate created the list; otherwise it
                // depends on what the caller passed.
                PictureConfig config = new PictureConfig.Builder()
                        .setListData((ArrayList<String>) list)//大图地址
                        .setPosition(0)//点击的位置
                        .setDownloadPath("pictureviewer")//下载保存的地址
                        .setIsShowNumber(true)
                        .needDownload(true)//是否显示下载按钮
                        .setPlacrHolder(R.drawable.icon_list_default)//占位图
                        .build();


                // The viewer always opens at index 0, and the current param pick is passed along
                // with the config.
                ImagePagerActivity.startActivity(context, config,recheckName);


            }
        });


    }


    /**
     * Closes the dialog through dismiss() without notifying the listener or clearing the picks.
     */
    @OnClick(R.id.btn_reset)
    public void onBtnResetClicked() {
        dismiss();
    }

    @OnClick(R.id.btn_confirm)
    public void onBtnConfirmClicked() {

        // Each check applies only when its list has entries, so a dialog with no param options
        // needs no param choice.
        if (list.size() > 0) {
            if (StringUtils.isEmpty(recheckName)) {
                ToastUtil.shortShow("请选择商品参数");
                return;
            }
        }

        if (list2.size() > 0) {
            if (StringUtils.isEmpty(recheckName2)) {
                ToastUtil.shortShow("请选择商品规格");
                return;
            }
        }

        // The result has the form param&model@count. For example, picks A and B with count 2 give
        // A&B@2. An empty list leaves its pick null, which appears as the text null.
        listener.onChecked(recheckName + "&" + recheckName2 + "@" + mGoodsNum);
        cancel();
    }


    @OnClick({R.id.tv_sub_count, R.id.tv_add_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sub_count:
                // The lower bound is 1, so a tap when the count is already 1 does nothing.
                if (mGoodsNum > 1) {
                    --mGoodsNum;
                    tvCount.setText(String.valueOf(mGoodsNum));
                }
                break;
            case R.id.tv_add_count:
                String text;
                int limitCount;
                // The ceiling is the smaller of stock and limit, and the toast names whichever one
                // applies. With stock 5 and limit 3, the ceiling is 3: the count goes 1, 2, 3, and
                // the next tap shows the limit message. With stock 2 and limit 3, the ceiling is 2
                // and the stock message shows. When the two are equal, the limit message is used.
                if (mSurplusCount < mGoodsBuyNum) {
                    limitCount = mSurplusCount;
                    text = "库存不足";
                } else {
                    limitCount = mGoodsBuyNum;
                    text = "该商品限购" + mGoodsBuyNum + "件";
                }
                Log.i("8888888", "库存：" + mSurplusCount + ",限购：" + mGoodsBuyNum + ",当前数量：" + mGoodsNum + "count:" + limitCount);
                // A ceiling of 0 blocks every increase and always shows the toast. For example,
                // stock 0 with limit 3 shows the stock message, and limit 0 with stock 5 shows the
                // limit message.
                if (limitCount > 0 && mGoodsNum < limitCount) {
                    ++mGoodsNum;
                    tvCount.setText(String.valueOf(mGoodsNum));
                } else {
                    ToastUtil.shortShow(text);
                }
                break;
        }
    }

    /**
     * A single-choice adapter for the param options. Binding row 0 checks the box held in
     * cbRecord, or takes row 0's box when none is held yet. Checking any other row unchecks the
     * held box, makes the new box the held one, and writes its text to recheckName.
     */
    private class MyAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private List<String> mList = new ArrayList<>();
        private int selectPosition = 0;

        public MyAdapter(Context context, List<String> list) {
            layoutInflater = LayoutInflater.from(context);
            this.mList = list;
        }


        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            Holder holder;
            if (view == null) {
                view = layoutInflater.inflate(R.layout.vehicle_recheck_item_layout, null);
                holder = new Holder();
                holder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }

            holder.checkBox.setText(mList.get(i));

            // Each time row 0 is bound, recheckName resets to the first entry, whichever row was
            // picked before.
            if (i == 0) {
                if (cbRecord == null) {
                    cbRecord = holder.checkBox;
                }
                cbRecord.setChecked(true);
                recheckName = holder.checkBox.getText().toString();
            }

            final Holder finalHolder = holder;
            // Only a change to checked is handled; unchecking a box leaves recheckName as it was.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        if (cbRecord == null) {
                            cbRecord = finalHolder.checkBox;
                        }
                        if (cbRecord != finalHolder.checkBox) {
                            cbRecord.setChecked(false);
                            cbRecord = finalHolder.checkBox;
                        }
                        recheckName = finalHolder.checkBox.getText().toString();

                    }
                }
            });


            return view;
        }

        class Holder {
            CheckBox checkBox;
        }
    }

    /**
     * The same single-choice logic as MyAdapter, applied to the model options through cbRecord2
     * and recheckName2.
     */
    private class MyAdapter2 extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private List<String> mList;

        public MyAdapter2(Context context, List<String> list) {
            layoutInflater = LayoutInflater.from(context);
            this.mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            Holder holder;
            if (view == null) {
                view = layoutInflater.inflate(R.layout.vehicle_recheck_item_layout, null);
                holder = new Holder();
                holder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }

            holder.checkBox.setText(mList.get(i));

            // As in MyAdapter, rebinding row 0 re-checks the held box and resets recheckName2 to
            // the first model entry.
            if (i == 0) {
                if (cbRecord2 == null) {
                    cbRecord2 = holder.checkBox;
                }
                cbRecord2.setChecked(true);
                recheckName2 = holder.checkBox.getText().toString();
            }
            final Holder finalHolder = holder;
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        if (cbRecord2 == null) {
                            cbRecord2 = finalHolder.checkBox;
                        }
                        if (cbRecord2 != finalHolder.checkBox) {
                            cbRecord2.setChecked(false);
                            cbRecord2 = finalHolder.checkBox;
                        }
                        recheckName2 = finalHolder.checkBox.getText().toString();
                    }
                }
            });
            return view;
        }

        class Holder {
            CheckBox checkBox;
        }

    }


}
