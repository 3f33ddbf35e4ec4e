/*
 * Handles a tap on one specification option of a product by toggling that option in its group and
 * then recomputing the state of every option in every group. The state lives in shared objects:
 * each adapter's bean list and current selected item, plus the operate bean's selected map (keyed
 * by group name), selected entity list, adapter list and result map of available combinations.
 * After the recount, each adapter is refreshed. The Handler is then told either that every group
 * has a choice, with a code built from the chosen ids, or that some group still lacks one.
 */
package com.veldelor.cloudmusic.weight;

import android.os.Handler;
import android.os.Message;

import com.veldelor.cloudmusic.model.GoodStandOperateBean;
import com.veldelor.cloudmusic.model.GoodStandPropertiesBean;
import com.veldelor.cloudmusic.ui.mine.adapter.GoodStandPropertiesAdapter;
import com.veldelor.cloudmusic.utils.HandlerCode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodStandItemClickListener implements GoodStandPropertiesAdapter.OnRecyclerViewItemListener {
    /**
     * Holds state for all groups; its adapter list lets a click in one group update the options of
     * every group.
     */
    private GoodStandOperateBean mOperateData;
    private GoodStandPropertiesAdapter mGoodStandAdapter;
    private Handler handler;

    public GoodStandItemClickListener(GoodStandOperateBean mOperateData, GoodStandPropertiesAdapter mGoodStandAdapter, Handler handler) {
        this.mOperateData = mOperateData;
        this.mGoodStandAdapter = mGoodStandAdapter;
        this.handler = handler;
    }

    @Override
    public void onItemClickListener(int position) {
        // 选中状态：0 未选中，1 已选中，2 不可用
        GoodStandPropertiesBean goodStandPropertiesBean = mGoodStandAdapter.getGoodStandPropertiesBeans().get(position);
        if (goodStandPropertiesBean.getIsSelect() == 2)
            return;//若规格是不可用的，直接返回。


        // Only this group's options change here. The tapped option toggles, and the others drop to
        // 0 unless they are 2, so the group never holds two selections.
        for (GoodStandPropertiesBean goodStandPropertiesbean : mGoodStandAdapter.getGoodStandPropertiesBeans()) {

            if (goodStandPropertiesbean.equals(mGoodStandAdapter.getGoodStandPropertiesBeans().get(position))) {
                String groupName = mGoodStandAdapter.getGroupName();

                if (mGoodStandAdapter.getCurrentSelectedItem() != null && mGoodStandAdapter.getCurrentSelectedItem().equals(goodStandPropertiesbean)) {//若当前点击的意图取消，则设置当前组没有一个被选中。
                    goodStandPropertiesbean.setIsSelect(0);
                    mGoodStandAdapter.setCurrentSelectedItem(null);
                    mOperateData.getSelectedMap().remove(groupName);
                } else {
                    goodStandPropertiesbean.setIsSelect(1);
                    mGoodStandAdapter.setCurrentSelectedItem(goodStandPropertiesbean);
                    mOperateData.getSelectedMap().put(groupName, goodStandPropertiesbean);
                }
            } else {
                int select = 0;
                if (goodStandPropertiesbean.getIsSelect() == 2)
                    select = 2;
                goodStandPropertiesbean.setIsSelect(select);
            }
        }
        // Rebuilt from each adapter's current item, so the list holds at most one option per group
        // and matches the selections just made.
        mOperateData.getSelectedEntities().clear();
        for (int i = 0; i < mOperateData.getmStandAdapter().size(); i++) {
            if (mOperateData.getmStandAdapter().get(i).getCurrentSelectedItem() != null) {
                mOperateData.getSelectedEntities().add(mOperateData.getmStandAdapter().get(i).getCurrentSelectedItem());
            }
        }

        for (int i = 0; i < mOperateData.getmStandAdapter().size(); i++) {
            for (GoodStandPropertiesBean goodStandPropertiesbean : mOperateData.getmStandAdapter().get(i).getGoodStandPropertiesBeans()) {

                // This first check only decides whether the option stays selected. The combination
                // lookup further down can still turn a 0 or 1 into 2, or a 2 into 0.
                if (mOperateData.getResult().get(goodStandPropertiesbean.getId() + "") == null) {//不在可用组合中的规格设为不可用
                    goodStandPropertiesbean.setIsSelect(2);
                } else if (goodStandPropertiesbean.equals(mOperateData.getmStandAdapter().get(i).getCurrentSelectedItem())) {//本组当前选中的规格保持选中
                    goodStandPropertiesbean.setIsSelect(1);
                } else {
                    goodStandPropertiesbean.setIsSelect(0);
                }

                //然后尝试去拼接可用集合的key

                List<GoodStandPropertiesBean> sequenceBeans = new ArrayList<>();
                // The candidate goes first. Because the bubble sort below swaps only on a strictly
                // greater stand id, the candidate stays ahead of its own group's selected option,
                // so that option is the one dropped, as if the candidate replaced it.
                sequenceBeans.add(goodStandPropertiesbean);
                sequenceBeans.addAll(mOperateData.getSelectedEntities());
                for (int l = 0; l < sequenceBeans.size() - 1; l++) {
                    for (int k = 0; k < sequenceBeans.size() - 1 - l; k++) {
                        if (sequenceBeans.get(k).getStandId() > sequenceBeans.get(k + 1).getStandId()) {//这个循环用类目id排序
                            GoodStandPropertiesBean temp = sequenceBeans.get(k);
                            sequenceBeans.set(k, sequenceBeans.get(k + 1));
                            sequenceBeans.set(k + 1, temp);
                        }
                    }

                }

                // Only neighbours are compared, which works because the list is now ordered by
                // stand id. Example: candidate id 12 (stand 2) with selections id 5 (stand 1) and
                // id 20 (stand 2) sorts to 5, 12, 20; 20 is removed, leaving 5, 12.
                for (int k = 0; k < sequenceBeans.size() - 1; k++) {// 剔除所有的相同类目id的规格组
                    for (int l = 0; l < sequenceBeans.size() - 1 - k; l++) {
                        if (sequenceBeans.get(l).getStandId() == sequenceBeans.get(l + 1).getStandId()) {
                            sequenceBeans.remove(l + 1);
                        }
                    }
                }

                int[] sequence = new int[sequenceBeans.size()];//余下的规格组就只有对应类目id属性
                for (int l = 0; l < sequenceBeans.size(); l++) {//取出所有规格组的备选规格，准备进行拼接
                    sequence[l] = sequenceBeans.get(l).getId();
                }
                // Sorting the ids makes the key independent of group order, so the key for the
                // example above is "5,12".
                Arrays.sort(sequence);//从小到大排序

                StringBuffer buffer = new StringBuffer();
                for (int j = 0; j < sequence.length; j++) {
                    buffer.append(sequence[j] + ",");
                }

                // The list always holds at least the candidate, so the buffer is never empty and
                // cutting off the trailing comma is safe. A missing combination, or one whose
                // stock is not above zero, marks the option unavailable.
                if (mOperateData.getResult().get(buffer.substring(0, buffer.length() - 1)) == null) {
                    goodStandPropertiesbean.setIsSelect(2);
                } else {
                    if (mOperateData.getResult().get(buffer.substring(0, buffer.length() - 1)).getStore() > 0) {
                        int select = 0;
                        if (goodStandPropertiesbean.getIsSelect() == 1)
                            select = 1;
                        goodStandPropertiesbean.setIsSelect(select);
                    } else {
                        goodStandPropertiesbean.setIsSelect(2);
                    }
                }
            }
            // Refreshed once per group, after all of that group's options have their new state.
            mOperateData.getmStandAdapter().get(i).notifyDataSetChanged();
        }

        // The map gains an entry only when a group gets a choice, so having as many entries as
        // there are group names means every group is chosen.
        if (mOperateData.getSelectedMap().size() == mOperateData.getGroupNameList().size()) {
            //所有组都选中了规格时发送1001消息，否则发送1002
            List<Integer> ids = new ArrayList<>();
            // Ids are gathered in the order of the group name list rather than the map's order, so
            // the same choices always give the same id order.
            for (String graouName : mOperateData.getGroupNameList()) {
                for (String groupName : mOperateData.getSelectedMap().keySet()) {
                    if (graouName.equals(groupName)) {
                        ids.add(mOperateData.getSelectedMap().get(groupName).getId());
                    }
                }
            }
            String mCode = GoodSku.setSequence(ids);
            Message msg = new Message();
            msg.what = HandlerCode.GOODSTANDALL;
            msg.obj = mCode;
            handler.sendMessage(msg);
        }else {
            Message msg = new Message();
            msg.what = HandlerCode.GOODSTANDTIPS;
            handler.sendMessage(msg);
        }
    }
}
