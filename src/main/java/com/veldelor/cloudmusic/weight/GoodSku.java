package com.veldelor.cloudmusic.weight;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Key of a spec combination (sku) in GoodStandOperateBean's result map.
 */
public class GoodSku {

    /**
     * The chosen spec ids in ascending order, joined with ",": [7, 3] gives "3,7", the form
     * GoodStandItemClickListener uses for the result keys.
     */
    public static String setSequence(List<Integer> ids) {
        List<Integer> sorted = new ArrayList<>(ids);
        Collections.sort(sorted);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < sorted.size(); i++) {
            if (i > 0) {
                builder.append(",");
            }
            builder.append(sorted.get(i));
        }
        return builder.toString();
    }
}
