/*
 * Tag flow adapter base that keeps the list it was built with, so subclasses can read it back
 * through getDatas.
 */
package com.belveren.perrys.adapter;

import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class  TagFlowAdatpter extends TagAdapter {
    List datas = new ArrayList();
    public  TagFlowAdatpter(List mDatas) {
        super(mDatas);
        datas = mDatas;
    }

    public List getDatas(){
        return datas;
    }

}
