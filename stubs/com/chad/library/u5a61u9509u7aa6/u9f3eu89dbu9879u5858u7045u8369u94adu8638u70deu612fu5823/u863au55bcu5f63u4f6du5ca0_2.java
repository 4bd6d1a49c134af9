// Stand-in for the BaseRecyclerViewAdapterHelper adapter base under the names the app uses for it:
// the convert hook, setList and setOnItemClickListener of BaseQuickAdapter.
package com.chad.library.u5a61u9509u7aa6.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.u5a61u9509u7aa6.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.u714bu6268u561bu8213u77c5.u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258;

import java.util.List;

public abstract class u863au55bcu5f63u4f6du5ca0_2<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    public u863au55bcu5f63u4f6du5ca0_2(int layoutResId) {
        super(layoutResId);
    }

    /** convert(holder, item). */
    protected abstract void 堏効偶慍亁隇黑(@NonNull VH holder, T item);

    @Override
    protected final void convert(@NonNull VH holder, T item) {
        堏効偶慍亁隇黑(holder, item);
    }

    /** setList(list). */
    public void 烩乃箈聭鵖搔庡亁(List<T> list) {
        setList(list);
    }

    /** setOnItemClickListener(listener). */
    public void 鋶音繷舊鵚憭钪紟(u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258 listener) {
        setOnItemClickListener(listener::鼾觛项塘灅荩钭蘸烞愯堣);
    }
}
