/*
 * Loads the membership status and the purchasable commodity list for a VIP dialog. loadVipInfo
 * checks connectivity, waits 200 ms, then requests the URL built from vipQueryKey. On success it
 * writes the result to AdFlags.isVip, the static fields, memberStatus and CommonUtils.
 * loadCommodityList checks connectivity and hands the query to AdSdkManager, with a list listener
 * built from this view model. If the network is down, both methods show a short toast and return
 * without sending a request.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.lorvaria.base.CommonApp;
import com.lorvaria.base.utils.LogUtils;
import com.lorvaria.cleaner.data.CommodityBean;
import com.lorvaria.cleaner.data.VipBean;
import com.xm.ark.base.utils.net.NetUtil;
import com.xmiles.tool.network.response.IResponse;

import java.util.ArrayList;

import unnamed.AdFlags;
import unnamed.AdLoaderFactory;
import unnamed.AdSdkManager;
import unnamed.CommodityFailListener;
import unnamed.CommodityListListener;
import unnamed.CommonUtils;
import unnamed.StringDecoder;

public class VipDialogViewModel extends ViewModel {

    public final String vipQueryKey = StringDecoder.decode("");
    public MutableLiveData<Boolean> dialogVisible = new MutableLiveData<>();

    public MutableLiveData<Boolean> memberStatus  = new MutableLiveData<>();

    /**
     * These fields are static, so the values from the latest successful loadVipInfo are shared by
     * every instance and readable without a view model.
     */
    public static String commodityDeadline;

    public static boolean isMember;

    public static boolean isPermanentMember;

    public MutableLiveData<ArrayList<CommodityBean>> commodityList = new MutableLiveData<>();

    public MutableLiveData<CommodityBean> selectedCommodity = new MutableLiveData<>();

    public void loadVipInfo(){
        if (!NetUtil.isNetworkConnected(CommonApp.getInstance().context)) {
            ToastUtils.showShort(StringDecoder.decode(""));
            return;
        }
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The URL is built from vipQueryKey, and the response arrives in the IResponse callbacks
        // below.
        AdLoaderFactory.createRequest(AdLoaderFactory.buildUrl(vipQueryKey)).execute(new IResponse<VipBean>() {

            @Override
            public void onFailure(String s, String s1) {
                LogUtils.log(StringDecoder.decode("") + s1 + StringDecoder.decode("") + s);
                // The error message is shown as a toast only when it is non-empty. It is logged
                // either way, together with the other failure value.
                if (!TextUtils.isEmpty(s1)){
                    ToastUtils.showShort(s1);
                }
            }

            @Override
            public void onSuccess(VipBean bean) {
                // VIP is true for either a regular or a permanent member, while isMember and
                // memberStatus follow only the regular flag. For example, a permanent member whose
                // isMember() is false gets AdFlags.isVip true but memberStatus false.
                AdFlags.isVip =  bean.isMember() || bean.getPermanentMember();
                commodityDeadline = bean.getCommodityDeadline();
                isPermanentMember = bean.getPermanentMember();
                if (bean.isMember()) {
                    isMember = true;
                    // LiveData.setValue is only allowed on the main thread, so this callback has
                    // to be delivered there.
                    memberStatus.setValue(true);
                    CommonUtils.setMemberState(true);
                } else {
                    isMember = false;
                    memberStatus.setValue(false);
                    CommonUtils.setMemberState(false);
                }
            }
        });
    }

    public void loadCommodityList() {
        if(!NetUtil.isNetworkConnected(CommonApp.getInstance().context)){
            ToastUtils.showShort(StringDecoder.decode(""));
            return ;
        }
        AdSdkManager.getInstance().queryCommodityList(new CommodityListListener(this), CommodityFailListener.INSTANCE);
    }
}
