/*
 * Handles a tap on one option inside one spec group and then recomputes the state of every option
 * in every group: 0 means selectable, 1 means selected and 2 means disabled. The tapped group's
 * adapter records its own choice, and mOperateData holds the selections that all group adapters
 * share. For each option, the code builds a key from that option plus the other groups' current
 * choices and looks the key up in getResult(). An option stays usable only if the key exists and
 * its stock is above zero. The handler then receives 1001 with a sequence once every group has a
 * choice, and 1002 otherwise.
 */
package com.dorvanix.cloudmusic.weight;

import android.os.Handler;
import android.os.Message;

import com.dorvanix.cloudmusic.model.GoodStandOperateBean;
import com.dorvanix.cloudmusic.model.GoodStandPropertiesBean;
import com.dorvanix.cloudmusic.model.GoodStandUsableBean;
import com.dorvanix.cloudmusic.ui.mine.adapter.GoodStandPropertiesAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 规格点击事件处理
 *
 */
public class GoodStandItemClickListener implements GoodStandPropertiesAdapter.OnRecyclerViewItemListener {

    /**
     * 商品规格属性适配器
     */
    private GoodStandPropertiesAdapter mGoodStandAdapter;
    /**
     * 商品规格所有数据
     */
    private GoodStandOperateBean mOperateData;

    /**
     * Receives what 1001 or 1002 after each tap, so the screen can react to a complete or an
     * incomplete selection.
     */
    private Handler handler;
    /**
     * 构造方法
     *
     * @param mOperate   商品规格的所有数据
     * @param adapter      当前适配器
     */
    public GoodStandItemClickListener(GoodStandOperateBean mOperate, GoodStandPropertiesAdapter adapter, Handler handler) {
        this.mOperateData = mOperate;
        this.mGoodStandAdapter = adapter;
        this.handler = handler;
    }

    /**
     * position indexes this adapter's own option list. A tap on an option whose state is 2 is
     * ignored before any state changes.
     */
    @Override
    public void onItemClickListener(int position) {
        //当前点击的item项不能被选择时直接返回
        if (mGoodStandAdapter.getGoodStandPropertiesBeans().get(position).getIsSelect() == 2) return;

        //当前点击的item项不是不可以选择的item项
        for (GoodStandPropertiesBean item : mGoodStandAdapter.getGoodStandPropertiesBeans()) {
            // Matches the tapped option by equals(). Tapping the current choice again clears it
            // from both the adapter and selectedMap; otherwise the option becomes this group's
            // choice under its group name.
            if (item.equals(mGoodStandAdapter.getGoodStandPropertiesBeans().get(position))) {
                //当前组名
                String groupName = mGoodStandAdapter.getGroupName();
                //当前item项已经被重复点击了，
                if (mGoodStandAdapter.getCurrentSelectedItem() != null && mGoodStandAdapter.getCurrentSelectedItem().equals(item)) {
                    //去掉当前item项的选中状态
                    item.setIsSelect(0);
                    //去掉当前已经记录的对象
                    mGoodStandAdapter.setCurrentSelectedItem(null);
                    //移除已经选择的对象
                    mOperateData.getSelectedMap().remove(groupName);
                }//当前item项重新被选中
                else {
                    //设置当前项选中，加入被选中的集合中
                    item.setIsSelect(1);
                    //记录当前选中的对象，为了在重复选择的时候，去掉当前项的选中状态
                    mGoodStandAdapter.setCurrentSelectedItem(item);

                    //将当前item项加入到选择对象中
                    mOperateData.getSelectedMap().put(groupName, item);
                }
            } else {
                //没有选中的item项还是之前的状态
                int isSelected = 0;
                // Every other option in this group goes back to 0 unless it is disabled, which
                // drops the group's previous choice so only one option per group stays at 1.
                if (item.getIsSelect() == 2) {
                    isSelected = 2;
                }
                item.setIsSelect(isSelected);
            }
        }



        //清除选中集合中的数据，将将所有组中选中的规格属性添加到选中集合中
        mOperateData.getSelectedEntities().clear();
        // Rebuilds selectedEntities from scratch with one current choice per group that has one,
        // so it matches every adapter after this tap.
        for (int j = 0; j < mOperateData.getmStandAdapter().size(); j++) {
            //将所有组中选中的规格属性添加到选中集合中
            if (mOperateData.getmStandAdapter().get(j).getCurrentSelectedItem() != null){
                mOperateData.getSelectedEntities().add(mOperateData.getmStandAdapter().get(j).getCurrentSelectedItem());
            }
        }

        //传进来的实际上是商品规格组合的集合，所以要将当前选中的和已经选中的进行组合
        for (int i = 0; i < mOperateData.getmStandAdapter().size(); i++) {
            // A first pass sets each option's state from whether its single id exists as a key and
            // whether it is its group's choice. The combination check that follows can still
            // demote the option to 2.
            for (GoodStandPropertiesBean spec : mOperateData.getmStandAdapter().get(i).getGoodStandPropertiesBeans()) {
                //不在所有组合中的规格属性全部禁用
                if (mOperateData.getResult().get("" + spec.getId()) == null) {
                    spec.setIsSelect(2);
                }else {
                    //当前组中的选中的对象首先恢复正常状态
                    if (spec.equals(mOperateData.getmStandAdapter().get(i).getCurrentSelectedItem())) {
                        spec.setIsSelect(1);
                    } else {
                        spec.setIsSelect(0);
                    }
                }
                // Holds the candidate option first, then every group's choice. Keys are built from
                // this list for the case where this option is picked alongside the others.
                List<GoodStandPropertiesBean> newList = new ArrayList<>();
                //将当前选中的也加入到新的集合中
                newList.add(spec);
                //将所有组中选中的规格属性列表也加入到新的集合中
                newList.addAll(mOperateData.getSelectedEntities());

                //列表对象组的排序，冒泡法
                for (int j = 0; j < newList.size() - 1; j++) {
                    // Bubble sort by standId. It swaps only on a strict greater-than, so the
                    // candidate stays ahead of its own group's current choice.
                    for (int j2 = 0; j2 < newList.size() - 1 - j; j2++) {
                        GoodStandPropertiesBean tempSpec;
                        if (newList.get(j2).getStandId() > newList.get(j2 + 1).getStandId()) {
                            tempSpec = newList.get(j2);
                            newList.set(j2, newList.get(j2 + 1));
                            newList.set(j2 + 1, tempSpec);
                        }
                    }
                }
                //将相同的规格组的数据去掉
                for (int j = 0; j < newList.size() - 1; j++) {
                    // Drops the later of two neighbours with the same standId, so the candidate
                    // replaces its group's choice. Example: candidate id 12 (standId 2) with
                    // choices 5 (standId 1) and 9 (standId 2) leaves [5, 12].
                    for (int j2 = 0; j2 < newList.size() - 1 - j; j2++) {
                        if (newList.get(j2).getStandId() == newList.get(j2 + 1).getStandId()) {
                            newList.remove(j2 + 1);
                        }
                    }
                }
                //进行匹配，判断规格名称组成的key是否在组合集合中
                int[] keyArr2 = new int[newList.size()];
                for (int k = 0; k < newList.size(); k++) {
                    keyArr2[k] = newList.get(k).getId();
                }
                // Sorting the ids makes the key independent of group order. For example, ids 30, 5
                // and 12 give the key "5,12,30".
                Arrays.sort(keyArr2);
                //获取重新获取的key
                StringBuffer nkey = new StringBuffer();
                for (int ks = 0; ks < keyArr2.length; ks++) {
                    nkey.append(keyArr2[ks] + ",");
                }
                //匹配key是否在组合集合中
                String currentKey = nkey.substring(0, nkey.length() - 1);
                // A combination that is missing from getResult(), or present with a stock of 0,
                // disables the option. A positive stock keeps a selected option at 1 and leaves
                // any other option at 0.
                if (mOperateData.getResult().get(currentKey) != null) {
                    //匹配key是否在组合集合中，判断库存数量，如果库存数量全部为0，那么是不能选择的
                    if (mOperateData.getResult().get(currentKey).getStore() > 0) {
                        //库存大于0时保持选中状态，否则恢复为可选
                        spec.setIsSelect(spec.getIsSelect() == 1 ? 1 : 0);
                    } else {
                        spec.setIsSelect(2);
                    }
                } else {
                    // 规格组合数据中匹配不到当前key，视为不在范围内
                    spec.setIsSelect(2);
                }
            }
            // Each group adapter is refreshed once, after all of its options have new states.
            mOperateData.getmStandAdapter().get(i).notifyDataSetChanged();
        }

        // A full selection means one entry in selectedMap for every group name.
        if(mOperateData.getSelectedMap().size()==mOperateData.getGroupNameList().size()){
            List<Integer> keyArr = new ArrayList<>();
            // Collects ids in getGroupNameList() order, not map order, so the same choices always
            // produce the same sequence.
            for (String arrentKey : mOperateData.getGroupNameList()) {
                for (String selctKey : mOperateData.getSelectedMap().keySet()) {
                    if (arrentKey.equals(selctKey)) {
                        keyArr.add(mOperateData.getSelectedMap().get(selctKey).getId());
                    }
                }
            }
            String sid = GoodSku.setSequence(keyArr);
            Message message = new Message();
            message.what = 1001;
            message.obj = sid;
            // Sent on every tap that completes the selection, including repeated taps that change
            // the chosen option.
            handler.sendMessage(message);
        }else {
            Message message = new Message();
            message.what = 1002;
            handler.sendMessage(message);
        }

    }
}
