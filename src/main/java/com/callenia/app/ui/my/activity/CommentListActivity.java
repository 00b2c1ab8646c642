/*
 * Shows a goods item's paged review list with filter tabs and likes, and updates rows when a
 * detail screen reports changes. On start it reads the goods id from the intent and asks the
 * presenter for the tab counts and for page 1 with an empty filter map. Pull-to-refresh and
 * load-more reuse the shared page counter and map. Picking a tab rewrites the map, clears the list
 * and reloads from page 1. EventBus events carry a list position and change that row's like state
 * or reply count in place.
 */
package com.callenia.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.CollectResult;
import com.callenia.app.model.bean.Comment;
import com.callenia.app.model.bean.DataModel;
import com.callenia.app.model.bean.EventComment;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.bean.SlaveComments;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.my.adapter.CommentItemAdapter;
import com.callenia.app.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommentListActivity extends RootActivity<CommentListPresenter>
      implements CommentListtract.View, CommentItemAdapter.ItemClickListener {
   @BindView(R.id.rv_property)
   ListView rvProperty;
   @BindView(R.id.srl_carts)
   SmartRefreshLayout refreshLayout;
   @BindView(R.id.rg_box)
   RadioGroup rgBox;
   private CommentItemAdapter mAdapter;
   /**
    * Backing rows for the adapter. Page 1 replaces its contents, later pages append to it, and the
    * event handler indexes into it by position.
    */
   private List<GoodsSellOrderResult> commentList = new ArrayList<>();
   /**
    * Last page requested. It is raised before a load-more request and lowered again if that
    * request fails.
    */
   private int page = 1;
   private String mGoodsId = "";
   private int mPosition;
   /**
    * Filter parameters sent with every page request. It is empty for the unfiltered list;
    * otherwise it holds the selected tab's parameter mapped to "1".
    */
   private Map<String, String> map = new HashMap<>();
   private List<CollectResult> mCollectResults;
   public static Intent newIndexIntent(Context context, String goodsId) {
      Intent intent = new Intent(context, CommentListActivity.class);
      intent.putExtra("goodsId", goodsId);
      return intent;
   }

   @Override
   protected CommentListPresenter initPresenter() {
      return new CommentListPresenter();
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_comment_list;
   }

   @Override
   protected void initEventAndData() {
      super.initEventAndData();
      mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("评价");

      mGoodsId = getIntent().getStringExtra("goodsId");
      EventBus.getDefault().register(this);
      // Opens the detail screen with the row's id and its list index. That index comes back in
      // EventComment, so getEventBus updates the same row.
      rvProperty.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String pid = commentList.get(position).getId();
            startActivity(CommentDetailActivity.newIndexIntent(CommentListActivity.this, pid,position));
         }
      });

      // The count request, which builds the filter tabs, is issued alongside the first unfiltered
      // page request.
      mPresenter.selectCommentNum(mGoodsId);
      mPresenter.selectCurrentPage(mGoodsId, page, map);

      refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
         @Override
         public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // The counter moves before the request is sent, so a failure has to undo it, which
            // loadSelectCurrentPageFail does.
            page++;
            mPresenter.selectCurrentPage(mGoodsId, page, map);
            Log.e("CommentListActivity", "onLoadMore");
         }

         @Override
         public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Resetting to 1 makes the success callback replace the list instead of appending to
            // it; the current filter map is kept.
            page = 1;
            mPresenter.selectCurrentPage(mGoodsId, page, map);
            Log.e("CommentListActivity", "onRefresh");
         }
      });
   }

   @Override
   public void loadSelectCurrentPageSuccess(HttpResponseBean httpResponseBean) {
      hideProgress();
      refreshLayout.finishRefresh();
      refreshLayout.finishLoadMore();
      int code = httpResponseBean.getCode();
      String msg = httpResponseBean.getMsg();
      // A code of -1 sends the user to log in again. Any code other than 1, or a missing data
      // block, only shows the server message and leaves the list unchanged.
      if (code == -1) {
         doReLogin(msg);
         return;
      }
      if (code != 1 || httpResponseBean.getData() == null) {
         showMsg(msg);
         return;
      }
      List<GoodsSellOrderResult> dataList = httpResponseBean.getData().getPage().getDataList();
      // For example, a refresh with page 1 drops all old rows, while page 3 appends its rows after
      // those of pages 1 and 2.
      if (page == 1) {
         commentList.clear();
         commentList.addAll(dataList);
      } else {
         commentList.addAll(dataList);
      }
      // The adapter is created once, on the first successful load, and wired to this activity for
      // like clicks; later loads only notify it.
      if (mAdapter == null) {
         mAdapter = new CommentItemAdapter(this,commentList, 1);
         mAdapter.setItemClickListener(this);
         rvProperty.setAdapter(mAdapter);
      }
      mAdapter.notifyDataSetChanged();
   }

   @Override
   public void loadSelectCurrentPageFail(String msg) {
      hideProgress();
      refreshLayout.finishRefresh();
      refreshLayout.finishLoadMore();
      // Undoes the increment from onLoadMore. If a request for page 3 fails, the counter returns
      // to 2 and the next load-more asks for page 3 again. Page 1 is never lowered.
      if (page > 1) {
         page--;
      }
      showMsg(msg);
   }

   /**
    * Code -1 triggers a new login, code 0 shows the message, and code 1 builds one radio tab per
    * returned Comment; other codes are ignored. No progress is hidden because selectCommentNum
    * never shows any.
    */
   @Override
   public void selectCommentNumSuccess(HttpResponseData<DataModel> data) {
      int code = data.getCode();
      String msg = data.getMsg();
      switch (code) {
         case -1:
            doReLogin(msg);
            break;
         case 0:
            showMsg(msg);
            break;
         case 1:
            if (data.getData() != null) {
               List<Comment> chooseList = data.getData().getDataList();
               for (int i = 0; i < chooseList.size(); i++) {
                  Comment comment = chooseList.get(i);
                  RadioButton btn = new RadioButton(this);
                  RadioGroup.LayoutParams layoutParams =
                        new RadioGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                              LinearLayout.LayoutParams.WRAP_CONTENT);
                  layoutParams.rightMargin = 30;
                  btn.setBackgroundResource(R.drawable.rb_comment_selector);
                  // hide the default radio indicator
                  btn.setButtonDrawable(
                        new BitmapDrawable((Bitmap) null));
                  btn.setTextColor(getResources().getColor(R.color.color_999999));
                  // Each tab's id equals its index, and child i of rgBox is tab i. This lets the
                  // change listener use the same i for both the child view and the chooseList
                  // entry.
                  btn.setId(i);
                  btn.setTextSize(12.f);
                  btn.setPadding(30, 10, 30, 10);
                  // When a value is present, the label is the name followed by the value in
                  // parentheses, e.g. "All (12)"; otherwise the label is the name alone.
                  if (StringUtils.isNotEmpty(comment.getValue())) {
                     btn.setText(comment.getName() + " (" + comment.getValue() + ")");
                  } else {
                     btn.setText(comment.getName());
                  }
                  btn.setGravity(Gravity.CENTER);
                  btn.setLayoutParams(layoutParams);
                  // The first tab starts checked and pink. This happens before the listener is
                  // attached, so it triggers no extra page request.
                  if (i == 0) {
                     btn.setChecked(true);
                     btn.setTextColor(getResources().getColor(R.color.pink));
                  }
                  rgBox.addView(btn);
               }
               // On any tab change, the list is cleared and the adapter notified at once so stale
               // rows disappear. The page counter then resets, only the checked tab rebuilds the
               // map and requests page 1, and every other tab is recoloured grey.
               rgBox.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                  @Override public void onCheckedChanged(RadioGroup radioGroup, int id) {
                     commentList.clear();
                     if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                     }
                     page = 1;
                     for (int i = 0; i < chooseList.size(); i++) {
                        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
                        if (radioGroup.getCheckedRadioButtonId() == radioButton.getId()) {
                           // The map is cleared first so that only the selected tab's parameter is
                           // sent. A tab with an empty parameter requests the unfiltered list.
                           map.clear();

                           if(StringUtils.isNotEmpty(chooseList.get(i).getParameter())) {
                              map.put(chooseList.get(i).getParameter(), "1");
                           }
                           radioButton.setTextColor(getResources().getColor(R.color.pink));

                           mPresenter.selectCurrentPage(mGoodsId, page, map);
                        } else {
                           radioButton.setTextColor(getResources().getColor(R.color.color_999999));
                        }
                     }
                  }
               });
            }
            break;
      }
   }

   @Override
   public void selectCommentNumFail(String msg) {
      showMsg(msg);
   }

   @Override
   public void zanSuccess(HttpResponseData data) {
      hideProgress();
      int code = data.getCode();
      String msg = data.getMsg();
      switch (code) {
         case -1:
            doReLogin(msg);
            break;
         case 0:
            showMsg(msg);
            break;
         case 1:
            showMsg(msg);
            break;
      }
   }

   @Override
   public void zanFail(String msg) {
      hideProgress();
      showMsg(msg);
   }

   @Override
   public void onItemChildZanCilck(View view, List<GoodsSellOrderResult> list, int position) {
      String id = list.get(position).getId();
      mPresenter.zan(id);
   }

   @Subscribe
   public void getEventBus(EventComment eventComment) {
      if (eventComment != null) {
         // A like adds one to the row's count and an unlike removes one, so 5 becomes 6 or 4,
         // alongside the new like flag.
         if (eventComment.getNumber() == 0) {
            commentList.get(eventComment.getPositon()).setDoZan(eventComment.isDoZan());
            if (eventComment.isDoZan()) {
               commentList.get(eventComment.getPositon())
                     .setZan(commentList.get(eventComment.getPositon()).getZan() + 1);
            } else {
               commentList.get(eventComment.getPositon())
                     .setZan(commentList.get(eventComment.getPositon()).getZan() - 1);
            }
            mAdapter.notifyDataSetChanged();
         } else {
            // A row without reply data first gets a new SlaveComments, so the increment of its
            // total never reads through a null.
            if (commentList.get(eventComment.getPositon()).getSlaveComments() != null) {
               commentList.get(eventComment.getPositon())
                     .getSlaveComments()
                     .setTotalRows(commentList.get(eventComment.getPositon())
                           .getSlaveComments()
                           .getTotalRows() + 1);
            } else {
               SlaveComments slaveComments = new SlaveComments();
               commentList.get(eventComment.getPositon()).setSlaveComments(slaveComments);
               commentList.get(eventComment.getPositon())
                     .getSlaveComments()
                     .setTotalRows(commentList.get(eventComment.getPositon())
                           .getSlaveComments()
                           .getTotalRows() + 1);
            }
            mAdapter.notifyDataSetChanged();
         }
      }
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Matches the registration in initEventAndData, so no events reach this activity once it is
      // destroyed.
      EventBus.getDefault().unregister(this);
   }
}
