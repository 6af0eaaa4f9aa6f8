/*
 * Parses the commodity JSON array with Gson into the type given by CommodityListTypeToken and
 * posts it to the model's commodityList. postValue may be called off the main thread; if several
 * values arrive before dispatch, observers see only the latest.
 */
package unnamed;

import com.google.gson.Gson;
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.viewmodel.VipDialogViewModel;
import com.xm.ark.base.services.function.common.CallBackListener;

import org.json.JSONArray;

/**
 * 会员商品列表：解析后交给 VipDialogViewModel
 */
public class CommodityListListener implements CallBackListener<JSONArray> {
    private final VipDialogViewModel model;

    public CommodityListListener(VipDialogViewModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(JSONArray result) {
        model.commodityList.postValue(new Gson().fromJson(result.toString(),
                new CommodityListTypeToken(model).getType()));
    }
}
