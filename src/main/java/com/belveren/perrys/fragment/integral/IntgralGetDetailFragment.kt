/*
 * Shows one paged list of point-log entries with pull-to-refresh and load-more. onViewCreated
 * builds the adapter, wires the refresh callbacks, then starts an automatic refresh. Each refresh
 * or load-more changes pageIndex and posts a form request carrying the type and page, with the
 * login token as a header. The response callbacks end the matching animation and either replace or
 * extend the adapter's rows. On failure they roll the page number back.
 */
package com.belveren.perrys.fragment.integral

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.Toast
import com.commonlib.http.LCE
import com.commonlib.util.CommonUtil
import com.commonlib.view.NormalViewHolder
import com.belveren.perrys.BaseFragment
import com.belveren.perrys.R
import com.belveren.perrys.adapter.BaseAppListAdapter
import com.belveren.perrys.http.ApiUrl
import com.belveren.perrys.model.UserInfo
import com.belveren.perrys.model.response.IntgegralDetailResponse
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

open class IntgralGetDetailFragment : BaseFragment() {


    /**
     * One-based page number shared by both listeners and the request callbacks. It is reset to 1
     * on refresh and bumped on load-more.
     */
    var pageIndex = 1


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_intgral_detail, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        initListeners()
        // Fires the refresh listener, so the first load always asks for page 1.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }


    private fun initListeners() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {

                pageIndex = 1
                loadListData()
            }
        })
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                pageIndex++

                loadListData()
            }
        })
    }

    private fun loadListData() {
        val hashMapOf = mapOf("type" to loadDataType().toString(), "page" to pageIndex.toString())
        val token = UserInfo.getInstance().loginData.token
        // Captured before the request, so the callbacks judge by the page this request asked for,
        // even if pageIndex changes meanwhile.
        val isRefresh = pageIndex == 1
        CommonUtil.netPostFormReqeust(activity, object : LCE {
            override fun showLoading() {

            }

            override fun hideLoading() {
                // Stops whichever animation this request started: refresh for page 1, load-more
                // otherwise.
                if (isRefresh) {

                    view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
                } else {
                    view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
                }
            }

            override fun showError(e: Throwable) {
                // Undoes the load-more increment. If moving from page 2 to 3 fails, pageIndex
                // returns to 2, so the next pull asks for 3 again.
                if (!isRefresh && pageIndex > 1) pageIndex--
                Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show()
            }

            override fun showContent(content: String) {
                val respons = Gson().fromJson<IntgegralDetailResponse>(content, IntgegralDetailResponse::class.java)
                if (!respons.isSuccess) {
                    if (!isRefresh && pageIndex > 1) pageIndex--
                    Toast.makeText(activity, respons.errorMsg, Toast.LENGTH_SHORT).show()
                    return
                }
                val listDataObj = respons.data
                if (listDataObj == null) {
                    return
                }
                // The response may arrive after the fragment's view is gone. Stopping here avoids
                // requireView throwing.
                if (view == null) return
                // Load-more stays on only while pages remain. Current 2 of 3 leaves it on, while 3
                // of 3 turns it off.
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(listDataObj.current_page != listDataObj.last_page)
                if (listDataObj.data == null) {
                    return
                }
                refreshListData(listDataObj.data, isRefresh)
            }
        }, ApiUrl.API_INTEGRAL_LOG.apiUrl, null, hashMapOf, mapOf("access-token" to token))

    }

    /**
     * Supplies the "type" form value. Subclasses override it to request another log type.
     */
    open fun loadDataType(): Int {
        return 1
    }

    private fun refreshListData(data: List<IntgegralDetailResponse.IntegralData>, isRefresh: Boolean) {
        // Relies on the adapter that initViews set up, so this must not run before initViews.
        var adapter = requireView().findViewById<ListView>(R.id.listView).adapter as BaseAppListAdapter<Any>
        // A refresh replaces the rows; a load-more appends after the existing ones.
        if (isRefresh) {
            adapter.data.clear()
        }
        adapter.data.addAll(data)
        adapter.notifyDataSetChanged()
    }

    private fun initViews() {
        // Load-more starts off until a response shows that the current page is not the last.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        requireView().findViewById<ListView>(R.id.listView).adapter = object : BaseAppListAdapter<Any>() {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                var convertView = convertView
                // Inflates and tags a holder only for a new row; recycled rows reuse the holder
                // stored in their tag.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent?.context).inflate(R.layout.list_intgral_detail, null)
                    convertView.tag = NormalViewHolder(convertView)
                }
                val holder = convertView.tag as NormalViewHolder
                val it = data.get(position) as IntgegralDetailResponse.IntegralData


                holder.setText(R.id.infoTitle, it.desc)
                holder.setText(R.id.dateTimeTxt, it.add_time)
                holder.setText(R.id.countTxt, it.pay_points)

                // An entry with no id shows a blank order line rather than the label with nothing
                // after it.
                if (TextUtils.isEmpty(it.id)) {
                    holder.setText(R.id.orderNumTxt, "")
                } else {
                    holder.setText(R.id.orderNumTxt, "订单号：" + it.id)

                }
                return convertView
            }
        }
    }
}
