/*
 * Click handler for the duplicate-photo screen that composes a feedback email, with its subject
 * and body taken from string resources. It opens a mail app only if one can handle the email;
 * otherwise it shows a short toast.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity;

import java.util.Objects;

public final class FeedbackClickListener implements View.OnClickListener {
    public final DuplicatePhotoActivity activity;

    public FeedbackClickListener(DuplicatePhotoActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DuplicatePhotoActivity activity = this.activity;
        // A null activity throws NullPointerException here, before any intent is built.
        Objects.requireNonNull(activity);
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:" + "support@mail.example"));
        intent.putExtra("android.intent.extra.SUBJECT", activity.getResources().getString(R.string.feedback_mail_title));
        intent.setFlags(268435456);
        intent.putExtra("android.intent.extra.TEXT", activity.getString(R.string.duplicate_feedback));
        // An empty match list means no installed app handles the SENDTO mailto intent, and
        // starting it anyway would throw ActivityNotFoundException.
        if (activity.getPackageManager().queryIntentActivities(intent, 65536).size() == 0) {
            Toast.makeText(activity, activity.getString(R.string.feedback_no_mail_app_tips), 0).show();
        } else {
            activity.startActivity(intent);
        }
    }
}
