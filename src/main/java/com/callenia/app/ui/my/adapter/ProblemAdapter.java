/*
 * Shows question-and-answer entries from the list passed at construction, prefixing each title
 * with "Q:" and each summary with "A:".
 */
package com.callenia.app.ui.my.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.model.bean.ExpressNewsResult;

import java.util.List;

public class ProblemAdapter extends BaseQuickAdapter<ExpressNewsResult,BaseViewHolder>{
    public ProblemAdapter(List<ExpressNewsResult> data) {
        super(R.layout.item_problem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressNewsResult item) {
        TextView tvProblem=(TextView)helper.getView(R.id.tv_problem);
        TextView tvAnswer=(TextView)helper.getView(R.id.tv_answer);
        String title=item.getTitle();
        String content=item.getSummary();
        // A title "Login" becomes "Q:Login", and String.format renders a null title as "Q:null".
        tvProblem.setText(String.format("Q:%s",title));
        tvAnswer.setText(String.format("A:%s",content));
    }
}
