/*
 * Gson TypeToken subclass that records the full generic type ArrayList<CommodityBean>, which
 * erasure would otherwise lose, so a commodity list can be deserialized.
 */
package unnamed;

import com.lorvaria.cleaner.data.CommodityBean;
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.viewmodel.VipDialogViewModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class CommodityListTypeToken extends TypeToken<ArrayList<CommodityBean>> {
    public CommodityListTypeToken(VipDialogViewModel model) {}
}
