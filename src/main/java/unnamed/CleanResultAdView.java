/*
 * Inflates the clean-result layout and wires clicks on its ad area: the ad layout gets a shared
 * AdLayoutClickListener instance, while the ad button gets a listener holding this view object.
 * Apart from adLayout and contentView, the looked-up views are kept only as locals.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvaria.cleaner.R;
import com.xm.ark.adcore.core.AdWorker;

public class CleanResultAdView {
    public RelativeLayout adLayout;


    public AdWorker adWorker;
    public boolean adEnabled = true;
    public Context context;
    public View contentView;

    public CleanResultAdView(Context context) {
        this.context = context;

        // Inflated with a null root, so the caller must add contentView to a parent itself, and
        // the root's layout attributes are not applied at inflation.
        this.contentView = LayoutInflater.from(context).inflate(R.layout.clean_result_new_layout, null);

        ImageView adIconIv = contentView.findViewById(R.id.ad_icon_iv);
        ImageView adImageIv = contentView.findViewById(R.id.ad_image_iv);
        TextView adTextTv = contentView.findViewById(R.id.ad_text_tv);
        TextView adTitleTv = contentView.findViewById(R.id.ad_title_tv);
        adLayout = contentView.findViewById(R.id.ad_layout);

        TextView adBtnTv = contentView.findViewById(R.id.ad_btn);

        LinearLayout adSpecialLayout = contentView.findViewById(R.id.ad_special_layout);

        adLayout.setOnClickListener(AdLayoutClickListener.INSTANCE);

        contentView.findViewById(R.id.ad_btn).setOnClickListener(new AdButtonClickListener(this));

    }

}
